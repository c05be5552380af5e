/*
 * Gson model of the matches reply: a code, status and description text, plus lists of Matches and
 * ReportInfo entries.
 */
package com.dortetor.cupidsquest.model.matchesResponse

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Both lists default to empty, so a missing key gives no entries instead of null.
 */
data class MatchesResponse(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("matches")
    var matches: ArrayList<Matches> = arrayListOf(),
    @SerializedName("reportinfo")
    var reportInfo: ArrayList<ReportInfo> = arrayListOf()
)

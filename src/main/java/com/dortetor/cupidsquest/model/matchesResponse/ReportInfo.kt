/*
 * Gson model of one report entry under the reply's reportinfo key.
 */
package com.dortetor.cupidsquest.model.matchesResponse

import com.google.gson.annotations.SerializedName

/**
 * Every field has a non-null Kotlin type and no default, unlike the fields of Matches and
 * MatchesResponse.
 */
data class ReportInfo(

    @SerializedName("createdAt") var createdAt: Long,
    @SerializedName("updatedAt") var updatedAt: Long,
    @SerializedName("id") var id: String,
    @SerializedName("reportid") var reportid: Int,
    @SerializedName("report") var report: String

)

/*
 * Holds status fields plus the list of reports; a missing reports key leaves the empty default
 * rather than null.
 */
package com.dortetor.cupidsquest.model.reports

import com.dortetor.cupidsquest.model.matchesResponse.ReportInfo
import com.google.gson.annotations.SerializedName

data class ReportResponse(
    @SerializedName("code") var code: Int? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("reports") var reports: List<ReportInfo> = listOf()
)

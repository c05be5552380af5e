/*
 * Gson-mapped reply to report creation, wrapping the created record in a nested ReportCreated.
 */
package com.dortetor.cupidsquest.model.reports

import com.google.gson.annotations.SerializedName

data class ReportCreateResponse(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("report")
    var report: ReportCreated? = ReportCreated()
)

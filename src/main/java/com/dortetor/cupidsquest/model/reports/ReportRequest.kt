/*
 * Gson body for filing a report; fields left null are dropped, since Gson skips nulls by default.
 */
package com.dortetor.cupidsquest.model.reports

import com.google.gson.annotations.SerializedName

data class ReportRequest(
    @SerializedName("reportid")
    var reportid: String? = null,
    @SerializedName("report")
    var report: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("imageid")
    var imageid: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("reportUserId")
    var reportUserId: String? = null
)

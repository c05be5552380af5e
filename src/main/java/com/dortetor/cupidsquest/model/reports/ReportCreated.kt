/*
 * Gson-mapped report record returned after creation; every field is nullable and defaults to null.
 */
package com.dortetor.cupidsquest.model.reports

import com.google.gson.annotations.SerializedName

data class ReportCreated(
    @SerializedName("createdAt")
    var createdAt: Int? = null,
    @SerializedName("updatedAt")
    var updatedAt: Int? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("reportid")
    var reportid: Int? = null,
    @SerializedName("report")
    var report: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("imageid")
    var imageid: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("reportedUser")
    var reportedUser: String? = null,
    @SerializedName("user")
    var user: String? = null
)

/*
 * Gson fills this from a JSON user record: timestamps, id, token and its expiry flag, role, active
 * flag and lastLoggenInAt.
 */
package com.dortetor.cupidsquest.model.responseLike

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property only from the exact JSON key in its SerializedName.
 */
data class User(

    @field:SerializedName("createdAt")
    var createdAt: Long? = null,

    @field:SerializedName("updatedAt")
    var updatedAt: Long? = null,

    @field:SerializedName("id")
    var id: String? = null,

    @field:SerializedName("token")
    var token: String? = null,

    @field:SerializedName("tokenExpired")
    var tokenExpired: Boolean? = null,

    @field:SerializedName("role")
    var role: Int? = null,

    @field:SerializedName("active")
    var active: Boolean? = null,

    @field:SerializedName("lastLoggenInAt")
    var lastLoggenInAt: Int? = null
)

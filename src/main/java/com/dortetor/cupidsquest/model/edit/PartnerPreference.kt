/*
 * Holds a stored partner preference as Gson reads it from JSON keys of the same names; every field
 * is nullable and defaults to null when absent.
 */
package com.dortetor.cupidsquest.model.edit

import com.google.gson.annotations.SerializedName

data class PartnerPreference(
    @SerializedName("createdAt")
    var createdAt: Long? = null,
    @SerializedName("updatedAt")
    var updatedAt: Long? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("age")
    var age: String? = null,
    @SerializedName("distance")
    var distance: Int? = null,
    @SerializedName("gender")
    var gender: Int? = null,
    @SerializedName("user")
    var user: String? = null
)

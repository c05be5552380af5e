package com.dortetor.cupidsquest.model.matchesResponse

import com.google.gson.annotations.SerializedName

/**
 * The profile of a suggested match (the user detail fields).
 */
data class Detail(
    @SerializedName("createdAt") val createdAt: Long? = null,
    @SerializedName("updatedAt") val updatedAt: Long? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("about") val about: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("gender") val gender: Int? = null,
    @SerializedName("dateOfBirth") val dateOfBirth: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("latitude") val latitude: String? = null,
    @SerializedName("longitude") val longitude: String? = null,
    @SerializedName("loginMode") val loginMode: String? = null,
    @SerializedName("deviceToken") val deviceToken: String? = null,
    @SerializedName("fcmToken") val fcmToken: String? = null,
    @SerializedName("user") val user: String? = null
)

package com.dortetor.cupidsquest.model.responseData

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's profile as the server sends it; user is the user's id.
 */
data class UserDetail(
    @SerializedName("displayName") var displayName: String? = null,
    @SerializedName("about") var about: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("gender") var gender: Int? = null,
    @SerializedName("dateOfBirth") var dateOfBirth: String? = null,
    @SerializedName("location") var location: String? = null,
    @SerializedName("latitude") var latitude: String? = null,
    @SerializedName("longitude") var longitude: String? = null,
    @SerializedName("loginMode") var loginMode: String? = null,
    @SerializedName("fcmToken") var fcmToken: String? = null,
    @SerializedName("user") var user: String? = null
)

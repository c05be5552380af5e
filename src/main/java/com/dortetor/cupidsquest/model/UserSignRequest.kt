package com.dortetor.cupidsquest.model

import com.google.gson.annotations.SerializedName

/**
 * Body of POST user/signup, built from the questionnaire's answers.
 */
data class UserSignRequest(
    @SerializedName("uid") val uid: String,
    @SerializedName("displayName") val displayName: String,
    @SerializedName("about") val about: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("email") val email: String,
    @SerializedName("gender") val gender: Int,
    @SerializedName("dateOfBirth") val dateOfBirth: String,
    @SerializedName("location") val location: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("partnerAge") val partnerAge: String,
    @SerializedName("partnerDistance") val partnerDistance: Int,
    @SerializedName("interestedGender") val interestedGender: Int,
    @SerializedName("fcmToken") val fcmToken: String,
    @SerializedName("loginMode") val loginMode: String,
    @SerializedName("images") val images: ArrayList<Image>,
    @SerializedName("interests") val interests: ArrayList<String>
)

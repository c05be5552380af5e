/*
 * Holds the profile fields of a user edit as one mutable object that Gson maps to and from JSON,
 * with each key spelled the same as its property.
 */
package com.dortetor.cupidsquest.model.edit

import com.google.gson.annotations.SerializedName
import com.dortetor.cupidsquest.model.Image

/**
 * Every string defaults to empty, and gender, the partner and interest numbers, and images default
 * to null. A default Gson instance leaves null fields out of the JSON but still writes empty
 * strings, so unset numbers and images are omitted while unset text is sent as "".
 */
data class UserInfoEdit (
    @SerializedName("token") var token: String = "",
    @SerializedName("displayName") var displayName: String = "",
    @SerializedName("about") var about: String = "",
    @SerializedName("phone") var phone: String = "",
    @SerializedName("dateOfBirth") var dateOfBirth: String = "",
    @SerializedName("location") var location: String = "",
    @SerializedName("fcmToken") var fcmToken: String = "",
    @SerializedName("latitude") var latitude: String = "",
    @SerializedName("longitude") var longitude: String = "",
    @SerializedName("email") var email:String = "",
    @SerializedName("gender") var gender:Int? = null,
    @SerializedName("partnerAge") var partnerAge:String = "",
    @SerializedName("partnerDistance") var partnerDistance:Int? = null,
    @SerializedName("interestedGender") var interestedGender:Int? = null,
    @SerializedName("loginMode") var loginMode:String = "",
    @SerializedName("images") var images:List<Image>? = null

)

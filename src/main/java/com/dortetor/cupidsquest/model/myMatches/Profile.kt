/*
 * Holds the partner's profile both as Gson reads it and as a Room row. Every parameter has a
 * default, so Kotlin generates a no-argument constructor and any JSON key that is absent keeps its
 * default. Only id is non-null, because it is the primary key. latitude and longitude are kept as
 * strings, unlike the Double values that UserSignRequest sends.
 */
package com.dortetor.cupidsquest.model.myMatches

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The partner's profile (inside OtherUser.profile), stored in the partner_profile table. token is
 * the partner's user token.
 */
@Entity(tableName = "partner_profile")
data class Profile(
    @SerializedName("createdAt") val createdAt: Long? = null,
    @SerializedName("updatedAt") val updatedAt: Long? = null,
    @PrimaryKey
    @SerializedName("id") val id: String = "",
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("about") val about: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("gender") val gender: Int? = null,
    @SerializedName("dateOfBirth") val dateOfBirth: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("latitude") val latitude: String? = null,
    @SerializedName("longitude") val longitude: String? = null,
    @SerializedName("profileUrl") val profileUrl: String? = null,
    @SerializedName("loginMode") val loginMode: String? = null,
    @SerializedName("deviceToken") val deviceToken: String? = null,
    @SerializedName("fcmToken") val fcmToken: String? = null,
    @SerializedName("user") val user: String? = null,
    @SerializedName("token") val token: String? = null
) {
    /**
     * Fills only displayName and fcmToken and leaves id at its default, so every Profile made this
     * way has the same primary key and partner_profile can hold at most one such row.
     */
    constructor(name: String?, fcmToken: String?) : this(displayName = name, fcmToken = fcmToken)
}

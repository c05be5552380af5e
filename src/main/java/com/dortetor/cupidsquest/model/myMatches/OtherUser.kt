/*
 * Groups another user's id, account, profile and images as plain data, which Gson fills from the
 * key named in each annotation.
 */
package com.dortetor.cupidsquest.model.myMatches

import com.google.gson.annotations.SerializedName
import com.dortetor.cupidsquest.model.responseData.Images
import com.dortetor.cupidsquest.model.responseLike.User

/**
 * Omitting arguments gives a null id and profile, but a new User and an empty, mutable images
 * list.
 */
data class OtherUser(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("user")
    var user: User? = User(),
    @SerializedName("profile")
    var profile: Profile? = null,
    @SerializedName("images")
    var images: ArrayList<Images> = arrayListOf()
)

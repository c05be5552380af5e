/*
 * Gson fills this from a like reply: code, status, description, a match flag, the other user and a
 * user string.
 */
package com.dortetor.cupidsquest.model.responseLike

import com.google.gson.annotations.SerializedName
import com.dortetor.cupidsquest.model.myMatches.OtherUser

/**
 * Every property is nullable, and JSON keys that are absent keep their defaults.
 */
data class ResponseLike(

    @field:SerializedName("code")
    var code: Int? = null,

    @field:SerializedName("status")
    var status: String? = null,

    @field:SerializedName("description")
    var description: String? = null,

    @field:SerializedName("match")
    var match: Boolean? = null,

    @field:SerializedName("otherUser")
    var otherUser: OtherUser? = OtherUser(),

    @field:SerializedName("user")
    var user: String? = null
)

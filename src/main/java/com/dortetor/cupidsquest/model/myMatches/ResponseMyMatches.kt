package com.dortetor.cupidsquest.model.myMatches

import com.google.gson.annotations.SerializedName
import com.dortetor.cupidsquest.model.breakup.Breakup

/**
 * Missing keys leave otherUser and breakup as empty objects, while match and breakupStatus stay
 * null, which is distinct from false.
 */
data class ResponseMyMatches (
    @SerializedName("match")
    var match: Boolean? = null,

    @SerializedName("otherUser")
    var otherUser: OtherUser? = OtherUser(),

    @SerializedName("breakup")
    var breakup: Breakup? = Breakup(),

    @SerializedName("breakupStatus")
    var breakupStatus: Boolean? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("status")
    var status: String? = null,

    @SerializedName("description")
    var description: String? = null
)

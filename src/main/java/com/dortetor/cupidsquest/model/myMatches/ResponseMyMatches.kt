package com.dortetor.cupidsquest.model.myMatches

import com.google.gson.annotations.SerializedName
import com.dortetor.cupidsquest.model.breakup.Breakup

/**
 * A missing otherUser key leaves an empty object, while breakup, match and breakupStatus stay
 * null, which is distinct from false.
 */
data class ResponseMyMatches (
    @SerializedName("match")
    var match: Boolean? = null,

    @SerializedName("otherUser")
    var otherUser: OtherUser? = OtherUser(),

    @SerializedName("breakup")
    var breakup: Breakup? = null,

    @SerializedName("breakupStatus")
    var breakupStatus: Boolean? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("status")
    var status: String? = null,

    @SerializedName("description")
    var description: String? = null
)

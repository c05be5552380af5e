package com.dortetor.cupidsquest.model.push

import com.google.gson.annotations.SerializedName

/**
 * FCM's answer to a legacy send: how many messages were sent and how many failed.
 */
data class PushResponse(
    @SerializedName("success") val success: Int? = null,
    @SerializedName("failure") val failure: Int? = null
)

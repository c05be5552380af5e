/*
 * Maps one optional location string from JSON through Gson.
 */
package com.dortetor.cupidsquest.model.chat

import com.google.gson.annotations.SerializedName

data class Conversation (
    @SerializedName("location"      ) var location      : String?   = null
)

/*
 * Models one chat message for Gson, with JSON keys fixed by the annotations, plus an in-memory
 * thumbnail and date string.
 */
package com.dortetor.cupidsquest.model.chat

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so JSON keys that are absent stay null or empty.
 */
data class ChatMessage (
    @SerializedName("content")     var content: String? = null,

    @SerializedName("fromID")      var fromID: String? = null,

    @JvmField
    @SerializedName("isRead")      var isRead: Boolean? = null,

    @SerializedName("messageID")    var messageID: String? = null,

    @SerializedName("timestamp")   var timestamp: Long? = null,

    @SerializedName("toID")        var toID: String? = null,

    @SerializedName("type")        var type: String? = null,

    var thumbnailBitmap: Bitmap? = null,

    var messageDate: String = ""
)

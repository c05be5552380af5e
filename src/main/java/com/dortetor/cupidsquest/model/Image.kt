package com.dortetor.cupidsquest.model

import com.google.gson.annotations.SerializedName
import java.util.concurrent.atomic.AtomicLong

/**
 * One photo slot of the photo pickers: a picked local file (localUrl) until it is uploaded (url),
 * or the "+" tile (isAddMore). Sent inside the sign-up and profile-edit bodies.
 */
data class Image(
    @SerializedName("objectId") var objectId: String = "",
    @SerializedName("url") var url: String = "",
    @SerializedName("thumbnailUrl") var thumbnailUrl: String = "",
    @SerializedName("position") var position: Int = 0,
    @SerializedName("isPrimary") var isPrimary: Boolean = false,
    @SerializedName("caption") var caption: String = "",
    @SerializedName("fits") var fits: Boolean = false,
    var localUrl: String = "",
    var isAddMore: Boolean = false
) {
    /**
     * A stable id for the photo list's adapter, different for every Image made.
     */
    @Transient
    val stableId: Long = nextId.incrementAndGet()

    companion object {
        private val nextId = AtomicLong()
    }
}

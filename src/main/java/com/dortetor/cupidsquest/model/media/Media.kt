/*
 * Describes one media item as plain data, with url, thumbnailUrl, position and isPrimary tied to
 * explicit JSON keys for Gson.
 */
package com.dortetor.cupidsquest.model.media

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Media() builds an item with empty strings, position 1 and
 * isPrimary false.
 */
data class Media(
    val title: String = "",
    @SerializedName("url")
    var url: String = "",
    @SerializedName("thumbnailUrl")
    val thumbnailUrl : String = "",
    @SerializedName("position")
    var position : Int = 1,
    @SerializedName("isPrimary")
    var isPrimary : Boolean = false,
    val localUrl: String = "",
    val isAddMore: Boolean = false,
    val type: String=""
)

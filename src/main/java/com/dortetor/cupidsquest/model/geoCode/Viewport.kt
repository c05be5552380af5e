/*
 * Pairs a Northeast and a Southwest point, parsed by Gson from nested JSON objects.
 */
package com.dortetor.cupidsquest.model.geoCode

import com.google.gson.annotations.SerializedName

data class Viewport(
    @SerializedName("northeast")
    val northeast: Northeast,
    @SerializedName("southwest")
    val southwest: Southwest
)

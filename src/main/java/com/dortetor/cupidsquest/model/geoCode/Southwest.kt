/*
 * Holds one latitude and longitude pair parsed by Gson.
 */
package com.dortetor.cupidsquest.model.geoCode

import com.google.gson.annotations.SerializedName

data class Southwest(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double
)

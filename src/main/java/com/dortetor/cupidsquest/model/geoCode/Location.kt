/*
 * Holds the lat and lng of a place's point, as the JSON sends them.
 */
package com.dortetor.cupidsquest.model.geoCode

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double
)

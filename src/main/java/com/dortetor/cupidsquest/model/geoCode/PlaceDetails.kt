package com.dortetor.cupidsquest.model.geoCode

import com.google.gson.annotations.SerializedName

/**
 * The place inside a place-details answer.
 */
data class PlaceDetails(
    @SerializedName("geometry")
    val geometry: Geometry
)

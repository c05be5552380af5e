package com.dortetor.cupidsquest.model.geoCode

import com.google.gson.annotations.SerializedName

/**
 * Answer of place/details/json: the place is in result.
 */
data class Geocode(
    @SerializedName("result")
    val result: PlaceDetails
)

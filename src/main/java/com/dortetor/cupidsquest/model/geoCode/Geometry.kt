/*
 * Describes where a place sits: its point, and a viewport that may be absent.
 */
package com.dortetor.cupidsquest.model.geoCode

import com.google.gson.annotations.SerializedName

data class Geometry(
    @SerializedName("location")
    val location: Location,
    @SerializedName("viewport")
    val viewport: Viewport? = null
)

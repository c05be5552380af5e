/*
 * Gson model of one match entry, binding distance, detail, images and love-meter fields to their
 * JSON keys.
 */
package com.dortetor.cupidsquest.model.matchesResponse

import com.google.gson.annotations.SerializedName
import com.dortetor.cupidsquest.model.responseData.Images
import java.util.ArrayList

/**
 * All parameters have defaults, so keys missing from the JSON leave images empty and loveMeter at
 * zero.
 */
data class Matches(
    @SerializedName("distance")
    var distance: Double? = null,
    @SerializedName("detail")
    val detail: Detail? = null,
    @SerializedName("images")
    var images: ArrayList<Images> = arrayListOf(),
    @SerializedName("loveMeterStatus")
    var loveMeterStatus: Boolean? = null,
    @SerializedName("loveMeter")
    var loveMeter: Int =0
)

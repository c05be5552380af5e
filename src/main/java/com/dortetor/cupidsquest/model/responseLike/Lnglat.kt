/*
 * Gson fills this from a JSON object's type string and coordinates number array.
 */
package com.dortetor.cupidsquest.model.responseLike

import com.google.gson.annotations.SerializedName

data class Lnglat(

    @field:SerializedName("type")
    var type: String? = null,

    @field:SerializedName("coordinates")
    var coordinates: ArrayList<Double> = arrayListOf()
)

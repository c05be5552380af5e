package com.dortetor.cupidsquest.model.getquestions

import com.google.gson.annotations.SerializedName

/**
 * Fields map the JSON keys A to D. Any absent letter stays null.
 */
data class OptionsItem (

    @SerializedName("D")
    val D: String? = null,

    @SerializedName("C")
    val C: String? = null,

    @SerializedName("B")
    val B: String? = null,

    @SerializedName("A")
    val A: String? = null
)

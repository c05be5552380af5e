/*
 * Holds up to four option texts that Gson reads from the keys A to D.
 */
package com.dortetor.cupidsquest.model.getquestions

import com.google.gson.annotations.SerializedName

/**
 * Constructor order runs from D to A, so positional arguments fill d first.
 */
data class OptionsItem (

    @SerializedName("D")
    val d: String? = null,

    @SerializedName("C")
    val c: String? = null,

    @SerializedName("B")
    val b: String? = null,

    @SerializedName("A")
    val a: String? = null
)

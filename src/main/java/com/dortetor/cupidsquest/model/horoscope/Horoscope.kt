/*
 * Holds the horoscope text; a missing description key leaves the default.
 */
package com.dortetor.cupidsquest.model.horoscope

import com.google.gson.annotations.SerializedName

data class Horoscope(
    @SerializedName("description") val description: String = ""
)

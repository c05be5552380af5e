// Stand-in for a Places autocomplete prediction: a place id and its main and full texts.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle

class AutocompletePrediction internal constructor(
    val placeId: String,
    private val primaryText: String,
    private val fullText: String
) {
    /** No match highlighting comes from the stub server, so the style is never applied. */
    fun getPrimaryText(matchStyle: CharacterStyle?): SpannableString = SpannableString(primaryText)

    fun getFullText(matchStyle: CharacterStyle?): SpannableString = SpannableString(fullText)
}

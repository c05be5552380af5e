/*
 * Handles a picked prediction by notifying the caller first and then storing its primary text as
 * the city name.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen.profileEdit

import androidx.compose.runtime.MutableState
import com.google.android.libraries.places.api.model.AutocompletePrediction

internal class PredictionSelected(
    val onSelected: (AutocompletePrediction) -> Unit,
    val city: MutableState<String?>,
) : (AutocompletePrediction) -> Unit {
    override fun invoke(it: AutocompletePrediction) {
        onSelected(it)
        // Passing null for the style returns the primary text without highlight styling.
        city.value = it.getPrimaryText(null).toString()
    }
}

/*
 * Renders one autocomplete prediction as a dropdown row inside a RowScope, and sends a selection
 * both to the caller's callback and to the shared city text.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen.profileEdit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.dortetor.cupidsquest.screens.questionnaire.selectCityLocation.DropDownItem

private class PredictionItem(
    val prediction: AutocompletePrediction,
    val onSelected: (AutocompletePrediction) -> Unit,
    val city: MutableState<String?>,
) {
    @Composable
    operator fun RowScope.invoke() {
        // remember, keyed on onSelected and city, reuses one PredictionSelected across
        // recompositions and rebuilds it only when either key changes.
        DropDownItem(
            prediction = prediction,
            onSelected = remember(onSelected, city) { PredictionSelected(onSelected, city) }
        )
    }
}

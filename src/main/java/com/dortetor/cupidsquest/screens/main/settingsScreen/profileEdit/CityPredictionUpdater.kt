/*
 * Wraps one city autocomplete lookup as a suspend lambda over a coroutine scope, so a caller can
 * launch it with the typed text and shared state already captured.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen.profileEdit

import androidx.compose.runtime.MutableState
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient
import com.dortetor.cupidsquest.utils.PredicationState
import com.dortetor.cupidsquest.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// Looks up city predictions for the typed text and opens the dropdown once results arrive.
private class CityPredictionUpdater(
    val autocompleteSessionToken: Ref.ObjectRef<AutocompleteSessionToken?>,
    val input: String,
    val placesClient: Ref.ObjectRef<PlacesClient?>,
    val placeList: MutableState<List<AutocompletePrediction?>?>,
    val expanded: MutableState<Boolean?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reads the token and client from their ref holders at call time, so the latest assigned
        // values are used, and either may be null.
        val predictionState = Utils.cityPredictionUpdate(
            autocompleteSessionToken.element,
            input,
            placesClient.element
        )
        // A failure result leaves the previous list and dropdown state as they were.
        when (predictionState) {
            is PredicationState.OnFailure -> {}

            is PredicationState.OnSuccess -> {
                // The list is set before expanding, so the menu opens with the new results.
                placeList.value = predictionState.predictions
                expanded.value = true
            }
        }
    }
}

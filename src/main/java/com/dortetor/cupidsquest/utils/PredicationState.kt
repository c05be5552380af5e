/*
 * Sealed result type: a list of place autocomplete predictions, or a failure holding a url string
 * and an index.
 */
package com.dortetor.cupidsquest.utils

import com.google.android.libraries.places.api.model.AutocompletePrediction

sealed class PredicationState {
    data class OnSuccess(val predictions: List<AutocompletePrediction>) : PredicationState()
    data class OnFailure(val url: String, val index: Int) : PredicationState()
}

/*
 * Records an autocomplete prediction as the chosen place and clears any current-location address,
 * so PlaceConfirm geocodes the prediction instead.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import com.google.android.libraries.places.api.model.AutocompletePrediction

class PlaceSelected(
    private val activity: QuestionnaireActivity,
) : Function1<AutocompletePrediction, Unit> {

    override fun invoke(place: AutocompletePrediction) {
        activity.viewModel.selectedAddressOnCurrentLocation = null
        activity.viewModel.selectedAutoCompletePrediction.value = place
    }
}

/*
 * Handles a picked autocomplete prediction: it clears any current-location address, then stores
 * the prediction in the view model, so only one location source remains set.
 */
package com.dortetor.cupidsquest.screens.matches

import com.google.android.libraries.places.api.model.AutocompletePrediction

internal class AddressSelectedAction(
  private val activity: MatchesActivity,
) : (AutocompletePrediction) -> Unit {
  override fun invoke(it: AutocompletePrediction) {
    // With this cleared, ProfileSaveAction's fallback branch finds no current-location address
    // once the prediction is set.
    activity.viewModel.setSelectedAddressOnCurrentLocation(null)
    activity.viewModel.getSelectedAutoCompletePrediction().setValue(it)
  }
}

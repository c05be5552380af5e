/*
 * Saves profile edits. It writes the name and about text into the editing user info and adds
 * coordinates from an autocomplete prediction or, if none, a current-location address, then calls
 * setProfileEdit.
 */
package com.dortetor.cupidsquest.screens.matches

internal class ProfileSaveAction(
  private val activity: MatchesActivity,
) : (String, String) -> Unit {
  override fun invoke(displayName: String, about: String) {
    // Both writes change the object held by getUserInfoEdit in place, and they need that value to
    // be non-null.
    activity.viewModel.getUserInfoEdit().value!!.displayName = displayName
    activity.viewModel.getUserInfoEdit().value!!.about = about
    val prediction = activity.viewModel.getSelectedAutoCompletePrediction().getValue()
    if (prediction != null) {
      // Resolve the chosen prediction to coordinates before saving the profile
      val latLng = activity.viewModel.geocodePlaceId()
      // setProfileEdit runs inside the observer, so the save waits for geocoding; a null result
      // saves without new coordinates.
      latLng.observe(activity) {
        if (it != null) {
          activity.setLocationData(activity.searchValue.value,
              it.lat.toString(), it.lng.toString())
        } 
        activity.viewModel.setProfileEdit()
      }
    }
    else {
      val selectedAddress = activity.viewModel.getSelectedAddressOnCurrentLocation()
      if (selectedAddress != null) {
        activity.setLocationData(activity.searchValue.value,
            selectedAddress.latitude.toString(), selectedAddress.longitude.toString())
      } 
      activity.viewModel.setProfileEdit()
    }
  }
}

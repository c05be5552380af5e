/*
 * Confirms the place step and moves on to interest selection. A place picked from autocomplete is
 * geocoded by place id through LiveData observed on the activity, with loadingProgress set until a
 * result arrives. Otherwise an address from the current location is used directly. Either path
 * stores the search text with latitude and longitude as strings, records the interest route as
 * destination and navigates there. When neither source is set, nothing happens.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.dortetor.cupidsquest.model.geoCode.Location

class PlaceConfirm(
    private val activity: QuestionnaireActivity,
    private val loadingProgress: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // The prediction is checked first. PlaceSelected clears the current-location address
        // whenever a prediction is picked, so the two sources are not meant to be set together.
        if (activity.viewModel.selectedAutoCompletePrediction.value != null) {
            loadingProgress.value = true
            activity.viewModel.geocodePlaceId().observe(activity) {
                observeGeocode(activity, loadingProgress, it)
            }
        } else if (activity.viewModel.selectedAddressOnCurrentLocation != null) {
            val select = activity.viewModel.selectedAddressOnCurrentLocation
            activity.setLocationData(
                activity.searchValue.value,
                select!!.latitude.toString(),
                select.longitude.toString()
            )
            activity.preferenceManager.destination =
                QuestionnaireScreenRoute.SelectInterestScreen.route
            activity.navigateToInterest(activity.navController)
        }
    }

    private fun observeGeocode(
        activity: QuestionnaireActivity,
        loadingProgress: MutableState<Boolean>,
        location: Location?
    ) {
        // A null location (the lookup failed) ends the progress and stays on this screen with a
        // message.
        if (location == null) {
            loadingProgress.value = false
            Toast.makeText(activity, "Unable to find the location", Toast.LENGTH_SHORT).show()
        }
        location?.let {
            activity.setLocationData(
                activity.searchValue.value,
                it.lat.toString(), it.lng.toString()
            )
            activity.preferenceManager.destination =
                QuestionnaireScreenRoute.SelectInterestScreen.route
            // The flag is cleared before navigating, so the loading indicator does not stay on.
            loadingProgress.value = false
            activity.navigateToInterest(activity.navController)
        }
    }
}

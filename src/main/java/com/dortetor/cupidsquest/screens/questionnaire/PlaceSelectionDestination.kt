/*
 * Composes the place step. PlaceSelectionScreen gets the application context and the activity's
 * shared search text. It also gets the loading flag, which is passed to PlaceConfirm as well so
 * geocoding can clear it. The remaining arguments are callbacks for picking, confirming, current
 * location, permission and speech.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import com.dortetor.cupidsquest.screens.questionnaire.selectCityLocation.PlaceSelectionScreen

@Composable
fun PlaceSelectionDestination(
    activity: QuestionnaireActivity,
    loadingProgress: MutableState<Boolean>,
    backStackEntry: NavBackStackEntry,
) {
    PlaceSelectionScreen(
        activity.applicationContext,
        activity.searchValue,
        loadingProgress = loadingProgress,
        PlaceSelected(activity),
        PlaceConfirm(activity,loadingProgress),
        PlaceCurrentLocation(activity),
        PlaceLaunchLocationPermission(activity),
        PlaceSpeak(activity)
    )
}

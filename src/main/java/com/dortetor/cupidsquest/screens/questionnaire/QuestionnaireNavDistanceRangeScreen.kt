/*
 * Renders the distance range step. On Next it saves the chosen distance, stores the next route as
 * the destination, then navigates there and removes this step from the back stack.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dortetor.cupidsquest.screens.questionnaire.selectDistanceRange.DistanceRangeSelection
import com.dortetor.cupidsquest.utils.Utils

@Composable
fun QuestionnaireNavDistanceRangeScreen(
    activity: QuestionnaireActivity,
    backStackEntry: NavBackStackEntry,
) {
    DistanceRangeSelection(
        onNext = { distance ->
            activity.preferenceManager.distanceRange = distance
            // Determine the next destination
            val nextDestination = QuestionnaireScreenRoute.TellUsAbout.route
            // Store the destination
            activity.preferenceManager.destination = nextDestination
            // Navigate
            activity.navController.navigate(nextDestination) {
                // Popping up to and including this screen means Back from TellUsAbout skips the
                // distance choice.
                popUpTo(QuestionnaireScreenRoute.DistanceRangeSelection.route) {
                    inclusive = true
                }
            }
        },
        onSpeak = { text ->
            Utils.textToSpeech(text, activity.preferenceManager)
        },
    )
}

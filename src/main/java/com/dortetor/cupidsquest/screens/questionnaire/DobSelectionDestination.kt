/*
 * Composes the date-of-birth step, giving DobSelectionScreen DobSelected to save the choice and
 * move on, and DobTextToSpeech to read text aloud.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dortetor.cupidsquest.screens.questionnaire.dobSelection.DobSelectionScreen

@Composable
fun DobSelectionDestination(
    activity: QuestionnaireActivity,
    backStackEntry: NavBackStackEntry,
) {
    DobSelectionScreen(
        activity,
        DobSelected(activity),
        DobTextToSpeech(activity),
    )
}

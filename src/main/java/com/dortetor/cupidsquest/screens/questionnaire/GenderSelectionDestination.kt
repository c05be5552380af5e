/*
 * Composes the gender step, giving GenderSelectionScreen GenderSelected to save the choice and
 * move on, and GenderTextToSpeech to read text aloud.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dortetor.cupidsquest.screens.questionnaire.selectGender.GenderSelectionScreen

@Composable
fun GenderSelectionDestination(
    activity: QuestionnaireActivity,
    backStackEntry: NavBackStackEntry,
) {
    GenderSelectionScreen(
        GenderSelected(activity),
        GenderTextToSpeech(activity)
    )
}

/*
 * Renders the age range step of the questionnaire and routes its two callbacks back to the
 * activity.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dortetor.cupidsquest.screens.questionnaire.selectAgeRange.AgeRangeSelectionScreen
import com.dortetor.cupidsquest.utils.Utils

@Composable
fun QuestionnaireNavAgeRangeScreen(
    activity: QuestionnaireActivity,
    backStackEntry: NavBackStackEntry,
) {
    // Both chosen ages go to AgeRangeSelected along with the activity, and any text to speak uses
    // the activity's preference manager.
    AgeRangeSelectionScreen(
        onNext = { startAge, endAge -> AgeRangeSelected(activity, startAge, endAge) },
        onSpeak = { text ->
            Utils.textToSpeech(text, activity.preferenceManager)
        }
    )
}

package com.dortetor.cupidsquest.screens.questionnaire

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.dortetor.cupidsquest.screens.questionnaire.selectAgeRange.AgeRangeSelectionScreen
import com.dortetor.cupidsquest.utils.Utils

/**
 * Shaped like a navigation destination body; it reads neither the back stack entry nor the
 * composer arguments.
 */
class QuestionnaireNavAgeRangeScreen(
    private val activity: QuestionnaireActivity,
): Function3<NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(it: NavBackStackEntry, composer: Composer, p1: Int) {
        // Each spoken prompt is routed through Utils with the activity's preference manager.
        AgeRangeSelectionScreen(
            onAgeRangeSelected = QuestionnaireNavAgeRangeSelection(activity),
            textToSpeech = { textToSpeech ->
                Utils.textToSpeech(textToSpeech, activity.preferenceManager)
            }
        )
    }
}

package com.dortetor.cupidsquest.screens.questionnaire

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.dortetor.cupidsquest.screens.questionnaire.dobSelection.DobSelectionScreen

class DobSelectionDestination(
    private val activity: QuestionnaireActivity,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Unlike the gender screen, this screen also receives the activity itself alongside its
        // two callbacks.
        DobSelectionScreen(
            activity,
            DobSelected(activity),
            DobTextToSpeech(activity),
        )
    }
}

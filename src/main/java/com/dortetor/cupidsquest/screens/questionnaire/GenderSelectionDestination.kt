package com.dortetor.cupidsquest.screens.questionnaire

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.dortetor.cupidsquest.screens.questionnaire.selectGender.GenderSelectionScreen

class GenderSelectionDestination(
    private val activity: QuestionnaireActivity
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The callbacks hold only the activity reference, so building new ones on every invocation
        // keeps no stale state.
        GenderSelectionScreen(
            GenderSelected(activity),
            GenderTextToSpeech(activity)
        )
    }
}

package com.dortetor.cupidsquest.screens.questionnaire

import androidx.navigation.NavOptionsBuilder

/**
 * The inclusive pop removes place selection too, so Back cannot return to that screen.
 */
object QuestionnaireNavigateToInterest: Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigateBuilder: NavOptionsBuilder) {
        // Pop the back stack up to and including the place selection screen
        navigateBuilder.popUpTo(QuestionnaireScreenRoute.PlaceSelectionScreen.route) {
            inclusive = true
        }
    }
}

/*
 * Asks the view model to fetch the love meter questions.
 */
package com.dortetor.cupidsquest.screens.matches

internal class LoveMeterLoadQuestions(private val activity: MatchesActivity) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.getLoveMeterQuestions()
    }
}

package com.dortetor.cupidsquest.screens.matches

/**
 * Records the answer chosen for one question; both arguments are indexes.
 */
internal class LoveMeterAnswerChange(private val activity: MatchesActivity) : Function2<Int, Int, Unit> {
    override fun invoke(questionIndex: Int, answerIndex: Int) {
        activity.viewModel.updateLoveMeterAnswer(questionIndex, answerIndex)
    }
}

/*
 * Runs the love meter answer update in viewModelScope, so the callback returns at once and the
 * work stops when the view model is cleared.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LoveMeterAnswerChange(private val activity: MatchesActivity) : Function2<Int, Int, Unit> {
    override fun invoke(questionIndex: Int, answerIndex: Int) {
        activity.viewModel.viewModelScope.launch { activity.viewModel.updateLoveMeterAnswer(questionIndex, answerIndex) }
    }
}

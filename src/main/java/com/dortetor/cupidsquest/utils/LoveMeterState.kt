package com.dortetor.cupidsquest.utils

import com.dortetor.cupidsquest.model.getquestions.QuestionView

/**
 * State of the love-meter questions: the next question to answer, or the closing text once all are
 * answered.
 */
sealed class LoveMeterState {
    object Idle : LoveMeterState()
    object Loading : LoveMeterState()
    data class Error(val message: String) : LoveMeterState()
    data class Failed(val message: String) : LoveMeterState()
    data class MoreQuestionsToAnswer(val data: QuestionView) : LoveMeterState()
    data class AllQuestionAnswered(val desc: String) : LoveMeterState()
}

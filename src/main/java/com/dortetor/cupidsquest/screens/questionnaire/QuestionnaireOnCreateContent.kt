package com.dortetor.cupidsquest.screens.questionnaire

import androidx.compose.runtime.Composer

/**
 * Activity content body; it renders only QuestionnaireNav and passes nothing through.
 */
class QuestionnaireOnCreateContent(
    private val activity: QuestionnaireActivity
) : Function2<Composer, Int, Unit>{

    override fun invoke(composer: Composer, p1: Int) {
        activity.QuestionnaireNav()
    }
}

/*
 * Callback that speaks the given text through Utils.textToSpeech with the activity's preference
 * manager.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import com.dortetor.cupidsquest.utils.Utils

class DobTextToSpeech(
    private val activity: QuestionnaireActivity,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        Utils.textToSpeech(text, activity.preferenceManager)
    }
}

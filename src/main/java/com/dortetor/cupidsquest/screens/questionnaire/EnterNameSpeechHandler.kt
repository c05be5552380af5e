/*
 * Callback that hands the given text and the activity's preference manager to the shared
 * text-to-speech helper for the enter-name step.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import com.dortetor.cupidsquest.utils.Utils

internal class EnterNameSpeechHandler(private val activity: QuestionnaireActivity) : (String) -> Unit {
	override fun invoke(text: String) {
		Utils.textToSpeech(text, activity.preferenceManager)
	}
}

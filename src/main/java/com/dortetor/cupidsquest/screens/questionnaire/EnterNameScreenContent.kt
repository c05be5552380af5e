/*
 * Builds the navigation content for the enter-name step. It shows the enter-name screen and sends
 * its next and speak events to handlers bound to the activity. A new pair of handlers is created
 * each time the content composes.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.dortetor.cupidsquest.screens.questionnaire.enterName.EnterNameScreen

internal fun EnterNameScreenContent(activity: QuestionnaireActivity): @Composable (NavBackStackEntry) -> Unit = {
	EnterNameScreen(
			onNext = EnterNameSubmitHandler(activity),
			onSpeak = EnterNameSpeechHandler(activity)
	)
}

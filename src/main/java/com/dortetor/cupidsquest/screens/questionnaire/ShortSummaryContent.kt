/*
 * Builds the navigation content for the short-summary step. It shows the summary screen and sends
 * its next and speak events to handlers bound to the activity. A new pair of handlers is created
 * each time the content composes.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.dortetor.cupidsquest.screens.questionnaire.shortSummary.ShortSummaryScreen

internal fun ShortSummaryContent(activity: QuestionnaireActivity): @Composable (NavBackStackEntry) -> Unit = {
	ShortSummaryScreen(
			onNext = ShortSummarySubmitHandler(activity),
			onSpeak = ShortSummarySpeechHandler(activity)
	)
}

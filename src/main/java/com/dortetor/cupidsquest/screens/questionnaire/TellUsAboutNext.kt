/*
 * Continue action for the tell-us-about step. It stores short summary as the destination and
 * navigates there, popping this step from the back stack.
 */
package com.dortetor.cupidsquest.screens.questionnaire

internal class TellUsAboutNext(private val activity: QuestionnaireActivity) : () -> Unit {
	override fun invoke() {
		activity.preferenceManager.destination = QuestionnaireScreenRoute.ShortSummary.route
		activity.navController.navigate(QuestionnaireScreenRoute.ShortSummary.route, TellUsAboutPopUpOptions)
	}
}

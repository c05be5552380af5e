/*
 * Handles a submitted name. It saves the name and stores gender selection as the destination. It
 * then navigates there and pops the enter-name screen, so pressing back cannot return to it.
 */
package com.dortetor.cupidsquest.screens.questionnaire

internal class EnterNameSubmitHandler(private val activity: QuestionnaireActivity) : (String) -> Unit {
	override fun invoke(name: String) {
		activity.preferenceManager.name = name
		activity.preferenceManager.destination = QuestionnaireScreenRoute.GenderSelection.route
		activity.navController.navigate(QuestionnaireScreenRoute.GenderSelection.route, EnterNamePopUpOptions)
	}
}

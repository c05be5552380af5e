/*
 * Handles a submitted summary. It saves the text and stores add-photos as the destination. It asks
 * the view model for photos before navigating to add-photos, and the summary screen is popped from
 * the back stack.
 */
package com.dortetor.cupidsquest.screens.questionnaire

internal class ShortSummarySubmitHandler(private val activity: QuestionnaireActivity) : (String) -> Unit {
	override fun invoke(summary: String) {
		activity.preferenceManager.shortSummary = summary
		activity.preferenceManager.destination = QuestionnaireScreenRoute.AddPhotos.route
		activity.viewModel.getPhotos()
		activity.navController.navigate(QuestionnaireScreenRoute.AddPhotos.route, ShortSummaryPopUpOptions)
	}
}

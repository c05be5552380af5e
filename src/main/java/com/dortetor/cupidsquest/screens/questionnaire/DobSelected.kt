/*
 * Saves a chosen date of birth and the next route to preferences, then opens place selection with
 * the date-of-birth screen popped off the back stack.
 */
package com.dortetor.cupidsquest.screens.questionnaire

class DobSelected(
    private val activity: QuestionnaireActivity
) : Function1<String, Unit> {
    override fun invoke(dob: String) {
        activity.preferenceManager.DOB = dob
        activity.preferenceManager.destination =
            QuestionnaireScreenRoute.PlaceSelectionScreen.route
        activity.navController.navigate(
            QuestionnaireScreenRoute.PlaceSelectionScreen.route,
            DobNavOptions
        )
    }
}

/*
 * Saves a chosen gender and the next route to preferences, then opens date-of-birth selection with
 * the gender screen popped off the back stack, so back skips it.
 */
package com.dortetor.cupidsquest.screens.questionnaire

class GenderSelected(
    private val activity: QuestionnaireActivity,
) : Function1<String, Unit> {
    override fun invoke(gender: String) {
        activity.preferenceManager.gender = gender
        activity.preferenceManager.destination =
            QuestionnaireScreenRoute.DobSelectionScreen.route
        activity.navController.navigate(
            QuestionnaireScreenRoute.DobSelectionScreen.route,
            GenderNavOptions
        )
    }
}

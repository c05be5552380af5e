/*
 * Stores the chosen partner age range, records the distance-range screen as the destination, then
 * navigates there.
 */
package com.dortetor.cupidsquest.screens.questionnaire

fun AgeRangeSelected(
    activity: QuestionnaireActivity,
    startAge: Int,
    endAge: Int
) {
    activity.preferenceManager.setAgeStartRange(startAge)
    activity.preferenceManager.setAgeEndRange(endAge)
    activity.preferenceManager.setDestination(QuestionnaireScreenRoute.DistanceRangeSelection.route)
    activity.navController.navigate(QuestionnaireScreenRoute.DistanceRangeSelection.route) {
        // The inclusive pop removes the age-range screen from the back stack, so Back skips it.
        popUpTo(QuestionnaireScreenRoute.PartnerAgeRangeSelection.route) {
            inclusive = true
        }
    }
}

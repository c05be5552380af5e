/*
 * Hosts the partner-gender selection step. The chosen gender is stored, the age-range screen is
 * recorded as the destination, and navigation moves there. Text from the screen goes to
 * Utils.textToSpeech.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dortetor.cupidsquest.screens.questionnaire.selectGender.GenderPartnerSelectionScreen
import com.dortetor.cupidsquest.utils.Utils

@Composable
fun PartnerGenderNavContent(activity: QuestionnaireActivity, backStackEntry: NavBackStackEntry) {
    GenderPartnerSelectionScreen(
        onNext = {
            activity.preferenceManager.setPartnerGender(it)
            activity.preferenceManager.setDestination(QuestionnaireScreenRoute.PartnerAgeRangeSelection.route)
            activity.navController.navigate(QuestionnaireScreenRoute.PartnerAgeRangeSelection.route) {
                // Popping the gender screen inclusively keeps it off the back stack once a choice
                // is made.
                popUpTo(QuestionnaireScreenRoute.PartnerGenderSelection.route) {
                    inclusive = true
                }
            }
        }
    ){ text -> Utils.textToSpeech(text, activity.preferenceManager) }
}

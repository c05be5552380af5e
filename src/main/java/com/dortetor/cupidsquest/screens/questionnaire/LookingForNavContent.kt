/*
 * Shows the looking-for onboarding screen of the questionnaire. Tapping its button records the
 * partner-gender screen as the destination and navigates there. Text from the screen is handed to
 * Utils.textToSpeech along with the preference manager.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.onBoarding.OnBoardingScreen
import com.dortetor.cupidsquest.utils.ONBOARING_SCREEN_TYPE
import com.dortetor.cupidsquest.utils.Utils

@Composable
fun LookingForNavContent(activity: QuestionnaireActivity, backStackEntry: NavBackStackEntry) {
    OnBoardingScreen(
        type = ONBOARING_SCREEN_TYPE.LOOKING_FOR,
        heading = stringResource(R.string.txt_who_are_looking_for),
        subHeading = stringResource(R.string.txt_to_see_right_people),
        drawable = R.drawable.im_looking_for,
        voiceAssistanceText = "Great!  Now let's see what kind of partner you are looking for",
        onClick = {
            activity.preferenceManager.setDestination(QuestionnaireScreenRoute.PartnerGenderSelection.route)
            activity.navController.navigate(QuestionnaireScreenRoute.PartnerGenderSelection.route) {
                // The inclusive pop drops the looking-for screen itself from the back stack, so
                // Back cannot return to it.
                popUpTo(QuestionnaireScreenRoute.LookingForScreen.route) {
                    inclusive = true
                }
            }
        }
    ) { text -> Utils.textToSpeech(text, activity.preferenceManager) }
}

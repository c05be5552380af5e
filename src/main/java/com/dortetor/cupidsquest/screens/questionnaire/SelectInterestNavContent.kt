/*
 * Hosts the interest selection step and passes the view model's interest LiveData to the screen as
 * Compose state. On confirm it saves the selection and moves to the looking-for screen, popping
 * the interest screen off the back stack.
 */
package com.dortetor.cupidsquest.screens.questionnaire

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavBackStackEntry
import com.dortetor.cupidsquest.screens.questionnaire.selectInterest.SelectYourInterest
import com.dortetor.cupidsquest.utils.Utils

@Composable
fun SelectInterestNavContent(activity: QuestionnaireActivity, backStackEntry: NavBackStackEntry) {
    SelectYourInterest(
        interestsList = activity.viewModel.allInterest.observeAsState(),
        onClick = {
            if (activity.viewModel.atLeastOneInterestSelected()) {
                // The selected interests are saved before the destination is recorded and
                // navigation begins.
                activity.viewModel.updateSelectedInterests()
                activity.preferenceManager.setDestination(QuestionnaireScreenRoute.LookingForScreen.route)
                activity.navController.navigate(QuestionnaireScreenRoute.LookingForScreen.route) {
                    popUpTo(QuestionnaireScreenRoute.SelectInterestScreen.route) {
                        inclusive = true
                    }
                }
            }
        }
    ) { text -> Utils.textToSpeech(text, activity.preferenceManager) }
}

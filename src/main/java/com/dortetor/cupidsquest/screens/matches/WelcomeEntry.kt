/*
 * Builds the welcome onboarding screen, picks a welcome-back or first-time message from the
 * existing-user flag, and passes in continue and speak callbacks.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.onBoarding.OnBoardingScreen

@Composable
internal fun WelcomeEntry(activity: MatchesActivity, navStack: NavBackStackEntry) {
    // A missing name becomes empty, so a new user with no name sees "Hey ! Welcome to Cupids
    // Quest…".
    val name = activity.viewModel.name ?: ""
    // This flag is read once instead of being observed, and it must be non-null or the !! throws.
    val isExistingUser = activity.viewModel.isExistingUser.value!!
    val description = if (isExistingUser) {
        "Hey $name! Welcome back to cupids quest, We missed you."
    } else {
        "Hey $name! Welcome to Cupids Quest. Let the quest begins."
    }
    OnBoardingScreen(
        null,
        "That's it! \n $name",
        stringResource(R.string.txt_quest_begins),
        R.drawable.img_quest_begins,
        description,
        Alignment.CenterHorizontally,
        40.sp,
        25.sp,
        WelcomeUpdateMatchesAction(activity),
        WelcomeSpeakAction(activity),
    )
}

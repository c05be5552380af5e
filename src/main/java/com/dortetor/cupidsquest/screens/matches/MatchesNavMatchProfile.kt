/*
 * Builds the match profile destination, feeding the screen LiveData from the activity's view model
 * and wiring its callbacks to the view model and navigation. An accepted swipe plays a sound if
 * enabled and asks the view model to update likes, moving to the chosen-profile route when that
 * result is true. A rejected swipe plays another sound and records a dislike. Settings and
 * preference edit open their routes, dismissing a warning resets network state, and a report is
 * sent using the chosen entry of the report list.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.SwipeResult
import com.dortetor.cupidsquest.matchProfile.MatchProfileScreen

/**
 * isLoveMeterEnabled and onStartingMatches are read with no initial value and then
 * force-unwrapped, so both LiveData must already hold a value when this composes.
 */
internal fun MatchesActivity.matchesNavMatchProfile(navController: NavHostController): @Composable (NavBackStackEntry) -> Unit = {
    // Falls back to an empty URL while no user info is loaded
    val profilePicUrl = if (viewModel.userInfo.value != null) viewModel.userInfo.value!!.profilePicUrl else ""
    MatchProfileScreen(
        netWorkError = viewModel.networkError.observeAsState(initial = false),
        isLoveMeterEnabled = viewModel.isLoveMeterEnabled.observeAsState().value!!,
        onStartingMatches = viewModel.onStartingMatches.observeAsState().value!!,
        screenState = viewModel.onMyMatchesUpdate.observeAsState(initial = MatchesViewModel.Screens.WELCOME),
        matches = viewModel.matchedUser,
        listReportInfo = viewModel.reportInfo,
        profilePicUrl = profilePicUrl,
        onSwiped = { swipeResult ->
            if (swipeResult == SwipeResult.ACCEPTED) {
                // Sound plays only when the setting is exactly true; a null value counts as off.
                if (viewModel.enableSoundEffect.value == true) {
                    soundPoolPlayer.playShortResource(R.raw.glass)
                }
                // Each accept observes the returned LiveData, tied to the activity's lifecycle, in
                // place of the earlier accept's observer; a false result keeps this screen.
                viewModel.updateLikes().apply { removeObservers(this@matchesNavMatchProfile) }.observe(this@matchesNavMatchProfile) { isNavigateNextProfile ->
                    if (isNavigateNextProfile) {
                        // Popping first removes this destination, so the chosen-profile screen
                        // replaces it instead of stacking on top.
                        navController.popBackStack()
                        navController.navigate(MatchesScreenRoute.ProfileChosen.route)
                    }
                }
            } else {
                if (viewModel.enableSoundEffect.value == true) {
                    soundPoolPlayer.playShortResource(R.raw.crack)
                }
                // The reject branch never navigates, so the screen stays in place.
                viewModel.disLikes()
            }
        },
        onSettingsClick = {
            navController.navigate(MatchesScreenRoute.Settings.route)
        },
        onPreferenceEditClick = {
            navController.navigate(MatchesScreenRoute.PartnerPreferenceEdit.route)
        },
        onDismissWarning = {
            viewModel.resetNetWorkState()
        },
        onSubmitReport = { reportIndex, itemReportReason, textDescription ->
            viewModel.submitReport(
                reportId = itemReportReason,
                reportIds = viewModel.reportInfo[reportIndex].reportid.toString(),
                reportReason = viewModel.reportInfo[reportIndex].report,
                entry = "profile",
                reportNotes = textDescription
            )
        },
    )
}

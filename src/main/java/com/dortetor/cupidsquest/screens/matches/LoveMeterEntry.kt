/*
 * Builds the love meter screen from view model data and passes it callbacks for toggling, loading
 * questions, going back and answering.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dortetor.cupidsquest.screens.enableLovemeter.EnableLoveMeter

@Composable
internal fun LoveMeterEntry(activity: MatchesActivity, navController: NavHostController, navStack: NavBackStackEntry) {
    // Both observed LiveData values must be set before the first composition, or the !! throws.
    val isLoveMeterEnabled = activity.viewModel.isLoveMeterEnabled.observeAsState().value!!
    // Coins are read once from userInfo instead of being observed, so a later change does not
    // recompose this screen, and both userInfo and coinsEarned must be non-null.
    val coinsEarned = activity.viewModel.userInfo.value!!.coinsEarned!!
    val questionStates = activity.viewModel.questionStates.observeAsState().value!!

    EnableLoveMeter(
        coinsEarned,
        questionStates,
        isLoveMeterEnabled,
        LoveMeterEnabledChange(activity),
        LoveMeterLoadQuestions(activity),
        LoveMeterBackAction(navController),
        LoveMeterAnswerChange(activity)
    )
}

/*
 * Shows the chosen profile screen backed by the activity's view model, which plays the match sound
 * and opens the main activity on click.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dortetor.cupidsquest.profileChosenScreen.ProfileChosenScreen

@Composable
internal fun ProfileChosenEntry(activity: MatchesActivity, navStack: NavBackStackEntry) {
    ProfileChosenScreen(
        viewModel = activity.viewModel,
        onPlayMusic = ProfileChosenPlayMatchSound(activity),
        onClick = ProfileChosenOpenMain(activity)
    )
}

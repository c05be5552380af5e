package com.dortetor.cupidsquest.screens.matches

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.dortetor.cupidsquest.profileChosenScreen.ProfileChosenScreen

/**
 * Destination for the chosen profile: participating only plays the match sound, while skipping
 * leaves for MainActivity.
 */
internal class ProfileChosenEntry(private val activity: MatchesActivity) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(navStack: NavBackStackEntry, composer: Composer, changed: Int) {
        ProfileChosenScreen(
            viewModel = activity.viewModel,
            onParticipate = ProfileChosenPlayMatchSound(activity),
            onSkip = ProfileChosenOpenMain(activity)
        )
    }
}

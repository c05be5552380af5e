/*
 * Completes a partner preference edit in three steps: reset the update state, pop back, then ask
 * the view model for a new match.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.navigation.NavHostController

import com.dortetor.cupidsquest.utils.PartnerPreferenceState

class PartnerPreferenceDoneAction(
    private val activity: MatchesActivity, private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Resetting first means the next visit to the screen observes IDLE instead of the previous
        // result.
        activity.viewModel.preferenceUpdateState.value =
            PartnerPreferenceState.IDLE
        navController.popBackStack()
        activity.viewModel.getMyPartnerMatch()
    }
}

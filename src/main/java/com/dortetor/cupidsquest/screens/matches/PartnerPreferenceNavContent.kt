/*
 * Renders the partner preference destination. It reads two view model LiveData values as Compose
 * state and hands them to PartnerPreferenceScreen with three callbacks. Edits go to the view
 * model. The done callback resets the update state, returns and refreshes the match, and back only
 * pops the stack.
 */
package com.dortetor.cupidsquest.screens.matches

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dortetor.cupidsquest.utils.PartnerPreferenceState

import com.dortetor.cupidsquest.screens.main.settingsScreen.partnerPreference.PartnerPreferenceScreen

class PartnerPreferenceNavContent(
    private val activity: MatchesActivity, private val navController: NavHostController
) {
    @RequiresApi(Build.VERSION_CODES.R)
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // No initial value is given, so userInfo.value is null until the LiveData emits, and the
        // screen can receive null.
        val userInfo = activity.viewModel.userInfo.observeAsState()
        // Starts at IDLE before the first emission, the same value the done callback writes back.
        val partnerPreferenceState =
            activity.viewModel.preferenceUpdateState.observeAsState(PartnerPreferenceState.IDLE)
        // A new set of callback objects is built on every recomposition.
        PartnerPreferenceScreen(
            userInfo.value,
            partnerPreferenceState,
            PartnerPreferenceEditCallback(activity),
            PartnerPreferenceDoneAction(activity, navController),
            PartnerPreferenceBackAction(navController)
        )
    }
}

/*
 * Navigates to the partner preference edit route with the shared options object.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.navigation.NavHostController

internal class PartnerPreferenceEditAction(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(MatchesScreenRoute.PartnerPreferenceEdit.route, PartnerPreferenceNavOptions)
    }
}

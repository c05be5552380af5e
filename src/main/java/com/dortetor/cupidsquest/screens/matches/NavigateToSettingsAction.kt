/*
 * Navigates to the Matches settings route, using the empty SettingsNavOptions builder.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.navigation.NavHostController

internal class NavigateToSettingsAction(
  private val navController: NavHostController,
) : () -> Unit {
  override fun invoke() {
    navController.navigate(MatchesScreenRoute.Settings.route, SettingsNavOptions)
  }
}

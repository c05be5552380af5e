/*
 * Composable destination content that draws the activity's BackgroundView and wires
 * PartnerPreferenceEditAction and NavigateToSettingsAction to it, both built on the same
 * NavHostController.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class MatchesBackgroundContent(
  private val activity: MatchesActivity,
  private val navController: NavHostController,
) {
  @Composable
  fun invoke(it: NavBackStackEntry) {
    activity.BackgroundView(PartnerPreferenceEditAction(navController), NavigateToSettingsAction(navController))
  }
}

/*
 * Callback that calls the view model's getPhotos and then navigates to MainScreenRoute.ProfileEdit
 * on the shared NavHostController.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.navigation.NavHostController
import com.dortetor.cupidsquest.screens.main.MainScreenRoute

internal class NavigateToProfileEditAction(
  private val activity: MatchesActivity,
  private val navController: NavHostController,
) : () -> Unit {
  override fun invoke() {
    activity.viewModel.getPhotos()
    navController.navigate(MainScreenRoute.ProfileEdit.route)
  }
}

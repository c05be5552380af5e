/*
 * Composable destination content for settings. It reads the view model's LiveData as Compose state
 * and passes the values, with action objects built from the activity and NavHostController, to
 * SettingsScreen. Each observeAsState subscription recomposes the screen when its value changes.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dortetor.cupidsquest.screens.main.settingsScreen.SettingsScreen

internal class MatchesSettingsContent(
  private val activity: MatchesActivity,
  private val navController: NavHostController,
) {
  @Composable
  fun invoke(it: NavBackStackEntry) {
    // User info and sign-out state are passed as State objects, so SettingsScreen reads them
    // itself and they may hold null.
    val userInfoState = activity.viewModel.getUserInfo().observeAsState()
    // The !! unwraps need each of these LiveData sources to already hold a value at first
    // composition, because observeAsState starts from the current LiveData value and null would
    // throw here.
    val cupidsAssistantEnabled =
        activity.viewModel.getCupidsAssistant().observeAsState().value!!
    val soundEffectEnabled =
        activity.viewModel.getEnableSoundEffect().observeAsState().value!!
    val floatingAnimEnabled =
        activity.viewModel.getFloatingAnim().observeAsState().value!!
    val bioMetricEnabled =
        activity.viewModel.isBioMetricEnabled().observeAsState().value!!
    val signOutState = activity.viewModel.getSIGNOUTState().observeAsState()
    val showCoinsAnim =
        activity.viewModel.getShowCoinsAnim().observeAsState().value!!
    SettingsScreen(
      modifier=Modifier,
      userinfo=userInfoState,
      cupidsEnabled=cupidsAssistantEnabled,
      enableSoundEffect=soundEffectEnabled,
      floatingAnimEnabled=floatingAnimEnabled,
      isBiometricEnabled=bioMetricEnabled,
      loaderState=signOutState,
      onEditClick=NavigateToProfileEditAction(activity, navController),
      showAnimDropCoins=showCoinsAnim,
      onSettingsItemSelect=SettingsItemAction(navController, activity),
      onResetSignOut=ResetSignOutAction(activity),
      onSuccessSignOut=SignOutAction(activity)
    )
  }
}

/*
 * Renders the theme selection destination. It observes the view model's user info and theme list,
 * then passes both State objects, not their current values, to SelectThemeScreen with back, change
 * and redeem callbacks. Theme changes and redemptions go to the view model, while back only pops
 * the stack.
 */
package com.dortetor.cupidsquest.screens.matches

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dortetor.cupidsquest.model.db.UserInfo

import com.dortetor.cupidsquest.screens.main.settingsScreen.themeSelection.SelectThemeScreen

class ThemeSelectionNavContent(
    private val activity : MatchesActivity, private val navController: NavHostController
) {
    @RequiresApi(Build.VERSION_CODES.R)
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // The default-constructed UserInfo keeps this State non-null before the LiveData first
        // emits.
        val userInfo = activity.viewModel.userInfo.observeAsState(UserInfo())
        // With no default, themes.value stays null until the LiveData emits.
        val themes = activity.viewModel.themes.observeAsState()
        SelectThemeScreen(
            userInfo,
            themes,
            ThemeSelectionBackAction(navController),
            ChangeThemeAction(activity),
            RedeemThemeAction(activity)
        )
    }
}

/*
 * Binds a NavHostController to the activity's MatchesNav composable. Invoking this object during
 * composition renders that navigation with the stored controller.
 */
package com.dortetor.cupidsquest.screens.matches

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class MatchesNavHostContent(
    private val activity : MatchesActivity, private val navController: NavHostController
) {
    @RequiresApi(Build.VERSION_CODES.R)
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        activity.MatchesNav(navController)
    }
}

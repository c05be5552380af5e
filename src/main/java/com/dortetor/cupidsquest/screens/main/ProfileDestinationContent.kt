/*
 * Builds the profile destination. ProfileScreen's callbacks open a detail route named after the
 * chosen profile and forward break-up choices to the view model.
 */
package com.dortetor.cupidsquest.screens.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.dortetor.cupidsquest.screens.main.profileScreen.BREAKUP
import com.dortetor.cupidsquest.screens.main.profileScreen.ProfileScreen

@Composable
internal fun profileScreenContent(activity: MainActivity, navController: NavHostController) {
        ProfileScreen(activity.viewModel, { profile ->
            navController.navigate("${MainScreenRoute.ProfileDetail.route}/${profile.name}")
        }, { breakUp ->
            when(breakUp){
                BREAKUP.GO_HEAD -> activity.viewModel.initiateBreakUp()
                // Any other BREAKUP value reaches the empty branch and does nothing.
                BREAKUP.CANCEL -> activity.viewModel.cancelBreakUp()
                else -> {}
            }

        })
    }

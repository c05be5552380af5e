/*
 * Renders one bottom navigation item per entry in Constants.bottomNavItems and marks an item
 * selected when its route matches the current destination. A tap does four things in order: it
 * swaps the current destination for the tapped one, restarts or cancels the view model's break-up
 * countdown, navigates, and then stores the tab's screen_nav in the view model's selected value,
 * which decides each item's icon.
 */
package com.dortetor.cupidsquest.screens.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.dortetor.cupidsquest.constant.Constants

/**
 * The bottom bar's row content: one item per Constants.bottomNavItems entry.
 */
@Composable
internal fun RowScope.bottomNavigationItems(
    navController: NavHostController, activity: MainActivity
) {
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        // This is null before any destination is on the back stack, so in that case no item shows
        // as selected.
        val currentRoute = navBackStackEntry?.destination?.route
        Constants.bottomNavItems.forEach { item ->
            BottomNavigationItem(icon = {
                Image(
                    painterResource(
                        if (activity.viewModel.selected.observeAsState().value == item.screen_nav) item.icon
                        else item.iconSelected
                    ), contentDescription = item.label
                )
            }, label = { Text(text = item.label, color = Color.Magenta) }, alwaysShowLabel = false, selected = currentRoute == item.route, onClick = {
                if (currentRoute != item.route) {
                    // Popping before navigating replaces the current tab rather than stacking
                    // tabs. For example, going from chat to profile leaves profile where chat was.
                    // Tapping the already-current tab skips the pop.
                    navController.popBackStack()
                }
                if (item.route == "profile"){
                    // Resume the break-up countdown when returning to the profile tab
                    activity.viewModel.userInfo.value!!.breakUpInitiatedTime?.let { breakUpTime->
                        activity.viewModel.setCounter(breakUpTime)
                    }
                }else{
                    // Any tab other than profile stops the countdown, so it does not keep running
                    // while off screen.
                    activity.viewModel.countDownTimer?.cancel()
                }
                navController.navigate(item.route) {
                    // Single-top stops a second copy of the tapped route from being pushed when
                    // the pop was skipped.
                    launchSingleTop = true
                }
                activity.viewModel.selected.value = item.screen_nav
            })
        }
    }

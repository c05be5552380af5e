/*
 * Returns a destination that shows the terms of service in a web view, whose back action pops this
 * destination.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dortetor.cupidsquest.components.WebViewScreen

internal fun matchesNavTermsScreen(navController: NavHostController): @Composable (NavBackStackEntry) -> Unit = {
    WebViewScreen("Terms of Service", "https://terms.example/services/") {
        navController.popBackStack()
    }
}

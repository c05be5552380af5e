/*
 * Renders the Terms route as a composable function object: it shows a WebViewScreen with a title
 * and a page address, and its back action pops this route off the stack.
 */
package com.dortetor.cupidsquest.screens.login

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dortetor.cupidsquest.components.WebViewScreen

internal class LoginNavTermsDestination(
    private val navController: NavHostController,
) : @Composable
(NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(backStackEntry: NavBackStackEntry) {
        WebViewScreen(
            "Terms of service",
            "https://app.example/services/",
            LoginNavPopBackAction(navController)
        )
    }
}

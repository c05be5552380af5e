/*
 * Renders the login route of the navigation graph as a composable function object: it passes the
 * activity, the loading flag and a Terms navigation action to LoginScreenBox.
 */
package com.dortetor.cupidsquest.screens.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class LoginNavLoginDestination(
    private val activity: LoginActivity,
    private val navController: NavHostController,
) : @Composable
(NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(backStackEntry: NavBackStackEntry) {
        // observeAsState turns the view model's onLoading LiveData into Compose state, so this
        // destination recomposes on each new value.
        val isLoading by activity.loginViewModel.onLoading.observeAsState()
        LoginScreenBox(
            activity,
            isLoading!!,
            LoginNavTermsAction(navController)
        )
    }
}

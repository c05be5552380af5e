/*
 * Callable action that navigates the given controller to the route named "Terms".
 */
package com.dortetor.cupidsquest.screens.login

import androidx.navigation.NavHostController

internal class LoginNavTermsAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("Terms")
    }
}

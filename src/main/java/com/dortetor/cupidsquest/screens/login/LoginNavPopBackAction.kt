/*
 * Callable action that pops the current destination off the navigation back stack.
 */
package com.dortetor.cupidsquest.screens.login

import androidx.navigation.NavHostController

internal class LoginNavPopBackAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

/*
 * Back callback for theme selection; it only pops the held controller's back stack.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.navigation.NavHostController

class ThemeSelectionBackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

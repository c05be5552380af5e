/*
 * Pops the navigation back stack to leave the love meter screen.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.navigation.NavHostController

internal class LoveMeterBackAction(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}

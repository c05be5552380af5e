/*
 * Pops the navigation back stack to leave the voucher screen.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.navigation.NavHostController

internal class ApplyVoucherBackAction(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}

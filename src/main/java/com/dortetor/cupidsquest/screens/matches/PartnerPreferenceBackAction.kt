/*
 * Back callback that only pops the top entry off the held controller's back stack.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.navigation.NavHostController

class PartnerPreferenceBackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

package com.dortetor.cupidsquest.screens.matches

import androidx.navigation.NavHostController

/**
 * Leaves the contact page by popping it off the back stack.
 */
internal class ContactUsBackAction(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}

/*
 * Returns a callback that pops one entry off the navigation back stack.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.navigation.NavHostController

internal fun matchesNavBackAction(navController: NavHostController): () -> Unit = {
    navController.popBackStack()
}

/*
 * Callback that pops the top destination off the NavHostController's back stack.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.navigation.NavHostController

internal class PopBackAction(
  private val navController: NavHostController,
) : () -> Unit {
  override fun invoke() {
    navController.popBackStack()
  }
}

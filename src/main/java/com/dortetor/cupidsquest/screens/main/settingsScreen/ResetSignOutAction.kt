/*
 * Forwards each invocation to the supplied sign-out reset callback.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

// Resets the sign-out state
internal class ResetSignOutAction(
    private val onResetSignOut: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onResetSignOut()
    }
}

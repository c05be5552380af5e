/*
 * Wraps the confirm lambda so that invoking this object forwards straight to it.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

internal class WarningConfirmationConfirmAction(
    private val onConfirmRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onConfirmRequest()
    }
}

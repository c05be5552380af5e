/*
 * Wraps the dismiss lambda so that invoking this object forwards straight to it.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

internal class WarningConfirmationDismissAction(
    private val onDismissRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismissRequest()
    }
}

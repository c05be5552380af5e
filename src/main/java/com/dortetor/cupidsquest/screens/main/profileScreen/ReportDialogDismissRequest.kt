/*
 * Wraps a dismiss lambda so that invoking this object simply runs it.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

internal class ReportDialogDismissRequest(
    private val onDismissRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismissRequest()
    }
}

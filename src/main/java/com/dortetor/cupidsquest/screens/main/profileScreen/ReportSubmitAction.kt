/*
 * Submit handler that reads the current selected index and description from the shared states at
 * click time. It then passes both, in that order, to the submit callback.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

import androidx.compose.runtime.MutableState

internal class ReportSubmitAction(
    private val onSubmit: (Int, String) -> Unit,
    private val selectedIndex: MutableState<Int>,
    private val desc: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        onSubmit(getReportDialogSelectedIndex(selectedIndex), getReportDialogDescription(desc))
    }
}

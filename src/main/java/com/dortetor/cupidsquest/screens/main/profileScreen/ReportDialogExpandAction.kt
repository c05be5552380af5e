/*
 * Callback object that opens the report dropdown by setting the shared expanded flag to true.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

import androidx.compose.runtime.MutableState

internal class ReportDialogExpandAction(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setReportDialogExpanded(expanded, true)
    }
}

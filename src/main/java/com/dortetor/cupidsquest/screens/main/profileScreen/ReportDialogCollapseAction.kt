/*
 * Callback object that closes the report dropdown by setting the shared expanded flag to false.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

import androidx.compose.runtime.MutableState

internal class ReportDialogCollapseAction(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setReportDialogExpanded(expanded, false)
    }
}

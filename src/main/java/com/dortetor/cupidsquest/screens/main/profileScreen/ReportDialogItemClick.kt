/*
 * Click handler for one dropdown row: it stores that row's index as the selection, then sets the
 * shared expanded flag to false.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

import androidx.compose.runtime.MutableState

internal class ReportDialogItemClick(
    private val index: Int,
    private val selectedIndex: MutableState<Int>,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setReportDialogSelectedIndex(selectedIndex, index)
        setReportDialogExpanded(expanded, false)
    }
}

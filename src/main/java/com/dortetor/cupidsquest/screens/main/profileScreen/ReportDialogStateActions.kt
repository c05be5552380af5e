/*
 * Thin setters and getters over the report dialog's Compose states. Each one reads or writes the
 * value of the MutableState passed in, so a write recomposes whatever reads that state.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

import androidx.compose.runtime.MutableState

// Reads and writes of the report dialog's states, used by its action classes.

internal fun setReportDialogExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.value = value
}

internal fun setReportDialogSelectedIndex(selectedIndex: MutableState<Int>, index: Int) {
    selectedIndex.value = index
}

internal fun setReportDescription(desc: MutableState<String>, value: String) {
    desc.value = value
}

internal fun getReportDialogSelectedIndex(selectedIndex: MutableState<Int>): Int = selectedIndex.value

internal fun getReportDialogDescription(desc: MutableState<String>): String = desc.value

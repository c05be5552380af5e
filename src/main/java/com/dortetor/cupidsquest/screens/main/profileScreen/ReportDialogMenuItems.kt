/*
 * Builds the dropdown body with one menu item per report entry, in list order. Each item shows its
 * entry's report text. Clicking an item stores its list position as the selected index and sets
 * the expanded flag to false.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.dortetor.cupidsquest.model.matchesResponse.ReportInfo

internal fun ReportDialogMenuItems(
    reportInfoList: List<ReportInfo>,
    selectedIndex: MutableState<Int>,
    expanded: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
        reportInfoList.forEachIndexed { index, info ->
            DropdownMenuItem(
                onClick = remember(selectedIndex, index, expanded) {
                    // Because the handler is remembered with the two states and the index as keys,
                    // it is kept across recompositions and rebuilt when any key changes.
                    ReportDialogItemClick(index, selectedIndex, expanded)
                },
                content = ReportDialogItemText(info)
            )
        }
    }

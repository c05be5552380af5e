/*
 * Builds the row content for one dropdown entry, which shows the report text held by the given
 * ReportInfo.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.dortetor.cupidsquest.model.matchesResponse.ReportInfo

internal fun ReportDialogItemText(
    info: ReportInfo
): @Composable RowScope.() -> Unit = {
        Text(text = info.report)
    }

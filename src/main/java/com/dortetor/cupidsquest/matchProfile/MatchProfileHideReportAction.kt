/*
 * Closes the report view by setting its shared Compose state to false when invoked.
 */
package com.dortetor.cupidsquest.matchProfile

import androidx.compose.runtime.MutableState

internal class MatchProfileHideReportAction(
    private val reportViewState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        reportViewState.value = false
    }
}

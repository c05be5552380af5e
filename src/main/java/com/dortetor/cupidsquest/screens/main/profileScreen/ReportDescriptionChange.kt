/*
 * Callback object that writes each new text value into the shared description state.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

import androidx.compose.runtime.MutableState

internal class ReportDescriptionChange(
    private val desc: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        setReportDescription(desc, it)
    }
}

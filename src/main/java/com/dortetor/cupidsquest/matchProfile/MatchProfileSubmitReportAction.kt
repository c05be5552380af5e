/*
 * Submits a report by adding the user id, read from the shared report-target state at call time,
 * to the given type and description.
 */
package com.dortetor.cupidsquest.matchProfile

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class MatchProfileSubmitReportAction(
    private val onSubmitReport: (reportType: Int, userId: String, desc: String) -> Unit,
    private val idToReport: Ref.ObjectRef<MutableState<String>>
) : (Int, String) -> Unit {
    override fun invoke(type: Int, desc: String) {
        onSubmitReport(
            type,
            idToReport.element.value,
            desc
        )
    }
}

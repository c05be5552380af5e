/*
 * Puts the reported id into the shared state first, then raises the flag that shows the report
 * view.
 */
package com.dortetor.cupidsquest.matchProfile

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class ReportIdSetter(
    private val idToReport: Ref.ObjectRef<MutableState<String>>,
    private val reportViewState: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(id: String) {
        idToReport.element.value = id
        reportViewState.value = true
    }
}

/*
 * Invoking it sets the shared details offset flag to true; nothing here resets it.
 */
package com.dortetor.cupidsquest.matchProfile

import androidx.compose.runtime.MutableState

class DetailsOffsetSetter(
    private val detailsViewOffsetState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        detailsViewOffsetState.value = true
    }
}

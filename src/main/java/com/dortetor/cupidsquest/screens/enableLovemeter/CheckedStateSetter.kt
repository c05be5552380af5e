/*
 * Turns a Boolean MutableState into a (Boolean) -> Unit callback that stores every value it
 * receives, so composables reading the state recompose.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter

import androidx.compose.runtime.MutableState

internal class CheckedStateSetter(
    private val checkedState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        checkedState.value = checked
    }
}

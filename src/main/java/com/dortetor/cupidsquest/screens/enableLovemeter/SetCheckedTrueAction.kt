/*
 * No-argument action that sets a Boolean state to true whatever it held, so repeated calls change
 * nothing.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter

import androidx.compose.runtime.MutableState

internal class SetCheckedTrueAction(
    private val checkedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        checkedState.value = true
    }
}

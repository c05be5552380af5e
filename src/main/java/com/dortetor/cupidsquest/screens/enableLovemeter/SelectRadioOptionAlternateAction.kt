/*
 * Makes the same two writes as SelectRadioOptionAction: the text into selectedValue, then its
 * radioOptions index into selectedIndex.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter

import androidx.compose.runtime.MutableState

internal class SelectRadioOptionAlternateAction(
    private val selectedValue: MutableState<String>,
    private val text: String?,
    private val selectedIndex: MutableState<Int>,
    private val radioOptions: List<String>,
) : () -> Unit {
    override fun invoke() {
        // The !! throws NullPointerException on null text before either state changes.
        selectedValue.value = text!!
        selectedIndex.value = radioOptions.indexOf(text)
    }
}

/*
 * Selection action for a radio option: it stores the option's text and its position in
 * radioOptions.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter

import androidx.compose.runtime.MutableState

internal class SelectRadioOptionAction(
    private val selectedValue: MutableState<String>,
    private val text: String?,
    private val selectedIndex: MutableState<Int>,
    private val radioOptions: List<String>,
) : () -> Unit {
    override fun invoke() {
        selectedValue.value = text!!
        // indexOf returns -1 if text is not in radioOptions, and the first position if the text
        // appears more than once.
        selectedIndex.value = radioOptions.indexOf(text)
    }
}

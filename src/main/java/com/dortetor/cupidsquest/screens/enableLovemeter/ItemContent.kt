/*
 * Draws one row of a single-choice radio list inside a lazy list, where a tap on the row or on its
 * radio button makes that row's string the choice. Every row shares two state holders, the chosen
 * string and its position in radioOptions, and a row shows as selected when its string equals the
 * stored one.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class ItemContent(
    private val items: List<String>,
    private val selectedValue: MutableState<String>,
    private val selectedIndex: MutableState<Int>,
    private val radioOptions: List<String>
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Throws if index falls outside items; the string found is both the row's label and the
        // value stored on selection.
        val itemValue = items[index]
        // selectedIndex comes from radioOptions.indexOf, not from index, so it is -1 when the
        // string is absent from radioOptions and the first match when it repeats; equal strings
        // also show as selected together.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .selectable(
                    selected = selectedValue.value == itemValue,
                    onClick = {
                        selectedValue.value = itemValue
                        selectedIndex.value = radioOptions.indexOf(itemValue)
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            val selected = selectedValue.value == itemValue
            RadioButton(
                modifier = Modifier.padding(
                    start = 5.dp
                ),
                selected = selected,
                onClick = {
                    selectedValue.value = itemValue
                    selectedIndex.value = radioOptions.indexOf(itemValue)
                },
                colors = RadioButtonDefaults.colors(selectedColor = Color.Magenta),
            )
            Text(
                text = itemValue, modifier = Modifier
                    .padding(start = 5.dp)
                    .align(Alignment.CenterVertically)
            )
        }
    }
}

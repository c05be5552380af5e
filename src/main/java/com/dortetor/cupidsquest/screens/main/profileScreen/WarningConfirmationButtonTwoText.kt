/*
 * Builds the second button's label content, which shows the given text in the given color at 14sp.
 * No font family is set, so Text falls back to the font of the surrounding text style.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal fun WarningConfirmationButtonTwoText(
    buttonTwoText: String,
    buttonTextFieldColors: Color
): @Composable RowScope.() -> Unit = {
        Text(
            text = buttonTwoText,
            color = buttonTextFieldColors,
            fontSize = 14.sp
        )
    }

/*
 * Builds the first button's label content, which shows the given text in the given color at 14sp.
 * The label uses the futura_book_font font resource.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

import com.dortetor.cupidsquest.R

internal fun WarningConfirmationButtonOneText(
    buttonOneText: String,
    buttonTextFieldColors: Color
): @Composable RowScope.() -> Unit = {
        Text(
            text = buttonOneText,
            color = buttonTextFieldColors,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.futura_book_font))
        )
    }

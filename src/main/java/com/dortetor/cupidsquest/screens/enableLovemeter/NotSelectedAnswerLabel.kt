/*
 * Supplies button content as a composable lambda with a RowScope receiver, despite its name. It
 * draws the word "Done" in bold white text, using the Futura Book font bundled in the app's
 * resources.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.R

internal val notSelectedAnswerLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "Done",
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.futura_book_font)),
    )
}

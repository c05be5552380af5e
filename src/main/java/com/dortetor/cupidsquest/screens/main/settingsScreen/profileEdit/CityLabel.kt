/*
 * A composable lambda that draws a white, full-width "City" heading at 16 sp in the bundled Futura
 * medium font.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen.profileEdit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.R

/**
 * Padding comes before fillMaxWidth, so the text spans the parent width minus 16 dp; the
 * FontFamily is built anew on each composition.
 */
internal val cityLabel: @Composable () -> Unit = {
    Text(
        text = "City",
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        style = TextStyle(
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.futura_medium))
        )
    )
}

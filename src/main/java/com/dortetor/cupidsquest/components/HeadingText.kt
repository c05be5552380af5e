/*
 * Full-width white futura_heavy heading with a top padding chosen by the caller.
 */
package com.dortetor.cupidsquest.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.ui.theme.CupidQuestTheme

/**
 * Heading of a questionnaire screen.
 */
@Composable
fun HeadingText(text: String = "About You", topPadding: Dp = 16.dp) {
    // The text size comes from CupidQuestTheme.dimens.headingTextSize, so headings follow the
    // theme's dimension set instead of a fixed sp value.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = topPadding),
        color = Color.White,
        fontSize = CupidQuestTheme.dimens.headingTextSize,
        fontFamily = FontFamily(Font(R.font.futura_heavy))
    )
}

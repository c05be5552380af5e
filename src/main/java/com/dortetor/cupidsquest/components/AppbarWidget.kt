/*
 * Top bar in ToolbarColor with a white futura_medium title at 20 sp, and backIcon drawn as the
 * content of the navigation IconButton.
 */
package com.dortetor.cupidsquest.components

import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.ui.theme.ToolbarColor

/**
 * Top bar with the back icon and an optional title; the icon calls onback.
 */
@Composable
fun AppbarWidget(title: String = "", onback: () -> Unit) {
    // With the default empty title the bar shows only the back icon; elevation 0.dp leaves the bar
    // without a shadow.
    TopAppBar(
        title = {
            Text(
                text = title,
                color = Color.White,
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.futura_medium))
            )
        },
        navigationIcon = { IconButton(onClick = onback, content = backIcon) },
        backgroundColor = ToolbarColor,
        elevation = 0.dp
    )
}

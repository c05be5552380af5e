/*
 * A composable lambda that shows a fixed white prompt suggesting how to describe oneself.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen.profileEdit

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val aboutHint: @Composable () -> Unit = {
    Text(
        text = "For example,how would your best friend describe you?",
        color = Color.White
    )
}

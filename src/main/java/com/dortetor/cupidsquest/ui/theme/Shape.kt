/*
 * Defines Material corner shapes and a shared modifier that fills the screen with fixed padding.
 */
package com.dortetor.cupidsquest.ui.theme

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The small and medium shapes round their corners by 4.dp, while large keeps square corners.
 */
val Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(0.dp)
)

/**
 * Because fillMaxSize comes before padding, the insets are taken inside the full screen area.
 */
val screen_modifier = Modifier
    .fillMaxSize()
    .padding(start = 25.dp, top = 30.dp, end = 25.dp, bottom = 20.dp)

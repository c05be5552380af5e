/*
 * Returns a draw block that strokes a full white circle, 4 px wide, inside a square whose side is
 * twice the radius.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal fun backgroundViewRing(radius: Float): DrawScope.() -> Unit = {
    drawArc(
        color = Color.White,
        startAngle = 0f,
        sweepAngle = 360f,
        useCenter = false,
        size = Size(radius * 2, radius * 2),
        style = Stroke(width = 4f)
    )
}

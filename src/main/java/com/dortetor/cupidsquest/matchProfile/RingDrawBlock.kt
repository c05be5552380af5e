/*
 * Draws a white circle outline with a 4-pixel stroke. Its bounds are a square of side twice the
 * radius at the draw area's top-left, e.g. radius 30 gives 60 by 60.
 */
package com.dortetor.cupidsquest.matchProfile

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class RingDrawBlock(
    private val radius: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawArc(
            color = Color.White,
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            size = Size(radius * 2, radius * 2),
            style = Stroke(4f)
        )
    }
}

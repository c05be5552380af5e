/*
 * Applies the animated value as Y-axis rotation and sets the camera distance to 12 times the
 * screen density, e.g. 36 at density 3.
 */
package com.dortetor.cupidsquest.matchProfile

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class FlipRotationLayerBlockB constructor(
    private val animateFloat: State<Float>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        with(graphicsLayerScope) {
            rotationY = animateFloat.value
            cameraDistance = 12f * density
        }
    }
}

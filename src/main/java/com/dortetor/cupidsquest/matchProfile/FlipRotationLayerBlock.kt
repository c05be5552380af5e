/*
 * Graphics layer block that turns content about the Y axis by the animated degrees and sets a
 * density-scaled camera distance, e.g. 24 at density 2.
 */
package com.dortetor.cupidsquest.matchProfile

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class FlipRotationLayerBlock(
    private val animateFloat: State<Float>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        with(graphicsLayerScope) {
            rotationY = animateFloat.value
            cameraDistance = 12f * density
        }
    }
}

/*
 * Returns a layer block that rotates content about the Y axis by the state's current value.
 */
package com.dortetor.cupidsquest.screens.matches

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal fun backgroundViewFlipLayer(animateFloat: State<Float>): GraphicsLayerScope.() -> Unit = {
    rotationY = animateFloat.value
    cameraDistance = 12 * density
}

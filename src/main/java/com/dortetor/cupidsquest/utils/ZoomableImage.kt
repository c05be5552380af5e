/*
 * Draws a painter fitted in a clipped box that pinch, pan and optional twist gestures transform:
 * detectTransformGestures folds each gesture into remembered scale, rotation and offset, which the
 * image's graphics layer applies. Clipping keeps the enlarged or moved image within the box.
 */
package com.dortetor.cupidsquest.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale

/**
 * Shows the painter with pinch zoom and pan; two-finger rotation only when isRotation is true.
 */
@Composable
fun ZoomableImage(painter: Painter, modifier: Modifier = Modifier, isRotation: Boolean = false) {
    // Zoom factors multiply with no bound: pinches of 2x then 1.5x leave scale at 3.
    var scale by remember { mutableStateOf(1f) }
    var rotation by remember { mutableStateOf(0f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    Box(
        modifier = modifier
            .clipToBounds()
            .pointerInput(isRotation) {
                // Keyed on isRotation, so changing the flag restarts the detector with the new
                // value.
                detectTransformGestures { _, pan, zoom, rotate ->
                    scale *= zoom
                    if (isRotation) rotation += rotate
                    // Pans add up in pixels: 30 px right then 10 px left leaves offset.x at 20.
                    offset += pan
                }
            },
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer(
                    scaleX = scale,
                    scaleY = scale,
                    rotationZ = rotation,
                    translationX = offset.x,
                    translationY = offset.y
                ),
            contentScale = ContentScale.Fit
        )
    }
}

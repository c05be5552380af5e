package com.dortetor.cupidsquest.profileInDetailScreen

import androidx.compose.ui.geometry.Offset

internal data object MatchedProfileDetailTransformGesture : (Offset, Offset, Float, Float) -> Unit {
    /**
     * Centroid, pan, zoom and rotation are all ignored here.
     */
    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        // Gestures are consumed without any further handling
    }
}

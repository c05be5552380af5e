/*
 * Runs a transform-gesture detector that passes each centroid, pan, zoom and rotation update to a
 * callback that does nothing with them.
 */
package com.dortetor.cupidsquest.profileInDetailScreen

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun PointerInputScope.detectMatchedProfileDetailGestures() {
    detectTransformGestures(
        onGesture = MatchedProfileDetailTransformGesture
    )
}

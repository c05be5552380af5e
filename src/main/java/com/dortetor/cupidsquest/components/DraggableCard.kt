/*
 * Shows composable content in a card that follows the user's drag and reports a swipe result once
 * the card is thrown far enough sideways. DraggableCard owns two Animatable offsets and reads them
 * to place, tilt and hide the card, while the dragContent modifier writes the same offsets from
 * pointer gestures. On release the modifier animates the card either back to the centre or out to
 * the border, and the composable picks the result from the side the horizontal offset reaches.
 */
package com.dortetor.cupidsquest.components

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.consumePositionChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.abs

@Composable
fun DraggableCard(
    modifier: Modifier = Modifier,
    onSwiped: (SwipeResult) -> Unit,
    content: @Composable () -> Unit
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // The screen width in dp is scaled by 3.2 and used as a pixel offset, so 360 dp gives 1152.
    val swipeBorderX = (screenWidth.dp.value * 3.2).toFloat()

    val min = -swipeBorderX
    val max = swipeBorderX
    val swipeX = remember { Animatable(0f) }
    var swipeY = remember { Animatable(0f) }
    // These calls run on every recomposition, so the limits follow the current screen width, and
    // animateTo stops at a bound when a drag would go past it.
    swipeX.updateBounds(min, max)
    swipeY.updateBounds(-1000f, 1000f)


    // The card stays visible until it has been dragged close to the horizontal border.
    if (abs(swipeX.value) < max - 120f) {

        // The card tilts one degree per 60 of horizontal offset, so 600 gives 10 degrees, and the
        // 40 cap is reached only past 2400.
        val rotation = (swipeX.value / 60).coerceIn(-40f, 40f)
        Card(
            modifier = modifier
                .dragContent(swipeX, swipeY, max) {
                }
                .graphicsLayer(
                    translationX = swipeX.value,
                    translationY = swipeY.value,
                    rotationZ = rotation,
                )
                .clip(RoundedCornerShape(16.dp)),
            elevation = 16.dp,
        ) {
            content()
        }
    } else {
        // The sign of the offset picks the result. This branch is reached once the card is within
        // 120 of the border, which is 1032 for a 1152 border; the swipe is reported once on entering it.
        val result = if (swipeX.value > 0) SwipeResult.ACCEPTED else SwipeResult.REJECTED
        // Keyed on Unit, so the callback fires once while this branch stays in composition rather
        // than on every frame of the ongoing animation.
        LaunchedEffect(Unit) {
            Log.d("SW", result.name)
            onSwiped(result)
        }
    }
}

fun Modifier.dragContent(
    swipeX: Animatable<Float, AnimationVector1D>,
    swipeY: Animatable<Float, AnimationVector1D>,
    maxX: Float,
    onSwiped: (Int) -> Unit
) = composed {

    val coroutineScope = rememberCoroutineScope()
    // Keyed on Unit, so the gesture detector is not restarted when recomposition passes the same
    // Animatables again.
    pointerInput(Unit) {
        detectDragGestures(
            onDragEnd = {
                if (abs(swipeX.targetValue) < abs(maxX) / 4) {
                    coroutineScope.launch {
                        swipeX.animateTo(
                            targetValue = 0f,
                            animationSpec = tween(300 * 4 / 3)
                        )
                    }
                    coroutineScope.launch {
                        swipeY.animateTo(
                            targetValue = 0f,
                            animationSpec = tween(300 * 4 / 3)
                        )
                    }
                } else {
                    if (swipeX.targetValue > 0) {
                        coroutineScope.launch {
                            swipeX.animateTo(
                                targetValue = maxX,
                                animationSpec = tween(300 * 4 / 3)
                            )
                            Log.d("SWIFE", "LEFT")

                        }
                    } else {
                        coroutineScope.launch {
                            swipeX.animateTo(
                                targetValue = -maxX,
                                animationSpec = tween(300 * 4 / 3)
                            )
                            Log.d("SWIFE", "RIGHT")

                        }
                    }
                }

            },
            onDragCancel = {
                coroutineScope.launch {
                    // A cancelled drag uses the default animation spec rather than the 400 ms
                    // tween used on release.
                    swipeX.animateTo(0f)
                }
                coroutineScope.launch {
                    swipeY.animateTo(0f)
                }
            },
            onDrag = { change, dragAmount ->
                change.consumePositionChange()
                coroutineScope.launch {
                    // Adding to targetValue rather than value lets rapid drag events add up,
                    // because each new animateTo cancels the previous one before it reaches its
                    // target.
                    swipeX.animateTo(swipeX.targetValue + dragAmount.x)
                }
                coroutineScope.launch {
                    swipeY.animateTo(swipeY.targetValue + dragAmount.y)
                }
            }
        )
    }

}

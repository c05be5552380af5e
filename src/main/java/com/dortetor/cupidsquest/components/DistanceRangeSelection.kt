/*
 * Lets the user pick a search distance with a slider that drives a ring-shaped gauge. One
 * remembered state holds the slider value in degrees from 0 to 270. The slider writes it, the
 * ring's drawBehind reads it as the arc sweep, and the centre label and the callback both convert
 * it to kilometres. Because they all share that state, moving the thumb redraws the arc and the
 * label together.
 */
package com.dortetor.cupidsquest.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.ui.theme.CupidQuestTheme
import com.dortetor.cupidsquest.ui.theme.distanceRangeCircleColor
import com.dortetor.cupidsquest.ui.theme.distanceRangeColor

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Converts a polar point to an offset from the origin. Theta is in radians because kotlin.math cos
 * and sin take radians, so theta 0 with radius 10 gives (10, 0).
 */
private fun offsetPosition(theta: Float, startRadius: Float): Offset {
    return Offset(
        cos(theta.toDouble()).toFloat() * startRadius,
        sin(theta.toDouble()).toFloat() * startRadius
    )
}

@ExperimentalFoundationApi
@Composable
fun DistanceSelection(onValueChange: (Int) -> Unit) {
    // Holds degrees rather than kilometres so the value can serve directly as the arc sweep. The
    // callback below runs on every composition, so the caller gets the current distance each time
    // this recomposes, starting with 0.
    val sliderPosition = remember { mutableStateOf(0f) }
    // Map the 0..270 degree slider range onto a 0..500 km distance
    onValueChange((sliderPosition.value / 270 * 500).roundToInt())
    Column(
        modifier = Modifier.wrapContentWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes before drawBehind, so the arcs are drawn in the area inside the 10 dp
        // inset.
        Box(
            modifier = Modifier
                .size(CupidQuestTheme.dimens.distanceWheelSize)
                .padding(10.dp)
                .drawBehind() {
                    // Full 360-degree ring that forms the track behind the filled arc.
                    drawArc(
                        color = distanceRangeCircleColor,
                        startAngle = 0f,
                        sweepAngle = 360f,
                        useCenter = true,
                        style = Stroke(width = 50f)
                    )

                    // Compose measures angles clockwise from 3 o'clock, so 135 degrees starts at
                    // the lower left. The largest sweep of 270 ends at 405, which is 45 degrees at
                    // the lower right, leaving a 90-degree gap at the bottom. Reading
                    // sliderPosition here makes drawing repeat whenever the slider moves.
                    drawArc(
                        color = distanceRangeColor,
                        startAngle = 135f,
                        sweepAngle = abs(sliderPosition.value),
                        useCenter = false,
                        style = Stroke(width = 50f)
                    )
                    drawContext.canvas
                },
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Uses the same mapping as the callback, so 135 degrees shows 250.
                Text(
                    text = (sliderPosition.value / 270 * 500).roundToInt().toString(),
                    color = Color.White,
                    fontSize = 40.sp,
                    fontFamily = FontFamily(Font(R.font.futura_extra_black))
                )

                Text(
                    text = "KM Away",
                    color = Color.White,
                    fontSize = 25.sp,
                    fontFamily = FontFamily(Font(R.font.futura_medium))
                )
            }

        }

        // Its value range of 0 to 270 matches the arc's largest sweep, so a thumb at the end fills
        // the gauge and reports 500 km.
        Slider(
            value = sliderPosition.value,
            onValueChange = { sliderPosition.value = it },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(10.dp),
            valueRange = 0f..270f,
            colors = SliderDefaults.colors(
                thumbColor = Color.Black,
                activeTrackColor = Color.Black,
                inactiveTrackColor = Color.LightGray,
                activeTickColor = Color.Transparent,
                inactiveTickColor = Color.Transparent,
            )
        )

    }


}

/*
 * Builds a questionnaire screen where the user picks a partner age range with a two-thumb slider,
 * plus reusable slider composables that float a number label above the thumb.
 * AgeRangeSelectionScreen speaks a prompt once, hosts SliderWithLabel and hands the last pair that
 * slider reported to onNext when the button is pressed. SliderWithLabel owns the selected range in
 * remembered state and pushes it to its caller on every composition. Both slider composables place
 * their labels through getSliderOffset, which scales the value's fraction of the range, from
 * calcFraction, across the box width minus the label width.
 */
package com.dortetor.cupidsquest.screens.questionnaire.selectAgeRange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RangeSlider
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.AppCommonButton
import com.dortetor.cupidsquest.components.HeadingText
import com.dortetor.cupidsquest.ui.theme.screen_modifier
import kotlin.math.roundToInt

@ExperimentalMaterialApi
@Composable
fun AgeRangeSelectionScreen(onNext: (start: Int, end: Int) -> Unit, onSpeak: (String) -> Unit) {
    // These are plain locals rather than Compose state, so only the SliderWithLabel callback
    // writes them and the button lambda reads them; 0 and 100 match the slider's default range.
    var startRange = 0
    var endRange = 100
    // The key is a constant, so the prompt is spoken when the screen first enters composition and
    // not again on recomposition.
    LaunchedEffect(key1 = "Speak"){
        onSpeak("What should be the age range of your partner looking for. Adjust the sliders to set the age range")
    }
    Box(modifier = Modifier.fillMaxSize()) {
        AppBackground()
        // SpaceBetween pins the heading group to the top and the button to the bottom, leaving the
        // slider between them.
        Column(
            modifier = screen_modifier,
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                HeadingText("Ideal person")
                Text(
                    text = "How old should be they?",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 15.dp),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.futura_medium))
                )

            }
            Column(modifier = Modifier.fillMaxWidth()) {
                SliderWithLabel(color = Color.Black, onSetRangeValues = { start, end ->
                    startRange = start
                    endRange = end
                })
            }
            Column(modifier = Modifier.fillMaxWidth()) {
                // onNext gets whatever rounded pair the slider last reported, for example 18 and
                // 35 after dragging the thumbs there.
                AppCommonButton() { onNext(startRange, endRange) }
            }
        }
    }
}

@ExperimentalMaterialApi
@Composable
fun SliderWithLabel(
    color: Color,
    labelWidth: Dp = 24.dp,
    initialSelectedValues: IntRange = (0..100),
    onSetRangeValues: (start: Int, end: Int) -> Unit
) {
    val width = remember { mutableStateOf(0) }
    // The IntRange is turned into a float range, so 0..100 becomes 0f..100f; remember keeps the
    // dragged range across recompositions instead of resetting it to initialSelectedValues.
    val selectedRange = remember { mutableStateOf(initialSelectedValues.first.toFloat()..initialSelectedValues.last.toFloat()) }

    val startPosition = selectedRange.value.start
    val endPosition = selectedRange.value.endInclusive

    // Runs on every composition, and reading selectedRange makes each drag recompose, so the
    // parent always holds the latest pair, rounded like the labels: 24.6 is reported and shown as 25.
    onSetRangeValues(startPosition.roundToInt(), endPosition.roundToInt())

    Column {
        // BoxWithConstraints exposes maxWidth for the offset math; the two labels overlap in the
        // box, and each one is moved right only by its start padding.
        BoxWithConstraints(Modifier.fillMaxWidth()) {

            // Reserving labelWidth plus 8dp keeps the label at the right end inside the box: with
            // a 300dp box, offsetMax is 300 − 32 = 268dp, so a start value of 25 gives 0.25 × 268
            // = 67dp.
            val offsetStart = getSliderOffset(
                value = startPosition,
                valueRange = 0f..100f,
                boxWidth = this.maxWidth,
                labelWidth = labelWidth + 8.dp
            )

            val offsetEnd = getSliderOffset(
                value = endPosition,
                valueRange = 0f..100f,
                boxWidth = this.maxWidth,
                labelWidth = labelWidth + 8.dp
            )
            Text(
                text = "${startPosition.roundToInt()}",
                modifier = Modifier.padding(start = offsetStart),
                color = Color.White,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.futura_heavy))
            )

            Text(
                text = "${endPosition.roundToInt()}",
                modifier = Modifier.padding(start = offsetEnd),
                color = Color.White,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.futura_heavy))
            )

        }

        // Writing the new range into state recomposes this function, which moves both labels and
        // reports the pair to the parent.
        RangeSlider(
            value = selectedRange.value,
            onValueChange = { selectedRange.value = it },
            modifier = Modifier.onGloballyPositioned {
                val sliderHeight = it.size.height
                width.value = it.size.width
            },
            valueRange = 0f..100f,
            onValueChangeFinished = { },
            colors = SliderDefaults.colors(
                thumbColor = color,
                activeTrackColor = color,
                inactiveTrackColor = Color.LightGray,
                activeTickColor = Color.Transparent,
                inactiveTickColor = Color.Transparent
            )
        )

    }
}

/**
 * Stateless: the caller owns value and must pass back what onRadiusChange reports, or the thumb
 * stays where it was.
 */
@Composable
fun SingleSliderWithLabel(
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    labelMinWidth: Dp = 30.dp,
    onRadiusChange: (Float) -> Unit
) {


    Column {

        BoxWithConstraints(Modifier.fillMaxWidth()) {

            val offset = getSliderOffset(
                value = value,
                valueRange = valueRange,
                boxWidth = this.maxWidth,
                labelWidth = labelMinWidth + 8.dp
            )
            // toInt truncates, unlike the rounding in the range slider, so 24.9 shows as 24.
            val label = "${value.toInt()}"
            // The label is hidden while the slider sits at its minimum
            if (value > valueRange.start) {
                SliderLabel(label, labelMinWidth, modifier = Modifier.padding(start = offset))
            }

        }

        Slider(
            value = value,
            onValueChange = { onRadiusChange(it) },
            modifier = Modifier.fillMaxWidth(),
            valueRange = valueRange,
            colors = SliderDefaults.colors(
                thumbColor = Color.White,
                activeTrackColor = Color.White,
                inactiveTrackColor = Color.LightGray,
                activeTickColor = Color.Transparent,
                inactiveTickColor = Color.Transparent
            )
        )
    }
}

@Composable
fun SliderLabel(
    label: String,
    minWidth: Dp,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so its start offset sits outside the 4dp padding; the
    // minimum width makes a short label such as "5" as wide as the space reserved in the offset
    // math.
    Text(
        label,
        modifier
            .padding(all = 4.dp)
            .defaultMinSize(minWidth = minWidth),
        color = Color.White,
        textAlign = TextAlign.Center
    )
}


/**
 * Clamping the value first means an out-of-range value pins the label at the nearest end instead
 * of pushing it outside the box.
 */
private fun getSliderOffset(
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    boxWidth: Dp,
    labelWidth: Dp
): Dp {

    val coercedValue = value.coerceIn(valueRange.start, valueRange.endInclusive)

    val positionFraction = calcFraction(
        from = valueRange.start,
        to = valueRange.endInclusive,
        value = coercedValue
    )

    val offsetMax = boxWidth - labelWidth
    return offsetMax * positionFraction
}

/**
 * A zero-width range yields 0 instead of dividing by zero; otherwise, for example, from 18 to 60
 * with value 39 gives 21 / 42 = 0.5, then clamped to 0..1.
 */
private fun calcFraction(from: Float, to: Float, value: Float) =
    (if (to - from == 0f) 0f else (value - from) / (to - from)).coerceIn(0f, 1f)

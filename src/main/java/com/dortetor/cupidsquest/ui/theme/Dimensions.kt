/*
 * Groups one screen bucket's text sizes, spacing grid and distance-wheel measures into a single
 * set that is read through LocalAppDimens.
 */
package com.dortetor.cupidsquest.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * minimum_touch_target defaults to 48.dp, and none of the preset sets pass their own value.
 */
class Dimensions(
    val headingTextSize: TextUnit,
    val subHeadingSize: TextUnit,
    val distanceWheelSize: Dp,
    val distanceWheelStroke: Float,
    val termsAndConditionTextSize: TextUnit,
    val grid_2: Dp,
    val grid_2_5: Dp,
    val grid_3: Dp,
    val minimum_touch_target: Dp = 48.dp,
)

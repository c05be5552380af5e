/*
 * Defines three preset Dimensions sets for different screen buckets. The JvmName annotation places
 * these top-level vals in a Java class named DimensionsKt.
 */
@file:JvmName("DimensionsKt")

package com.dortetor.cupidsquest.ui.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * extraSmallDimensions currently holds exactly the same values as smallDimensions.
 */
val extraSmallDimensions = Dimensions(
    headingTextSize = 30.sp,
    subHeadingSize = 20.sp,
    distanceWheelSize = 250.dp,
    distanceWheelStroke = 40f,
    termsAndConditionTextSize = 13.sp,
    grid_2 = 12.dp,
    grid_2_5 = 15.dp,
    grid_3 = 18.dp
)

val smallDimensions = Dimensions(
    headingTextSize = 30.sp,
    subHeadingSize = 20.sp,
    distanceWheelSize = 250.dp,
    distanceWheelStroke = 40f,
    termsAndConditionTextSize = 13.sp,
    grid_2 = 12.dp,
    grid_2_5 = 15.dp,
    grid_3 = 18.dp
)

/**
 * sw360Dimensions uses larger values throughout: the grid is 16/20/24 dp instead of 12/15/18, and
 * the wheel is 300 dp with a stroke of 50.
 */
val sw360Dimensions = Dimensions(
    headingTextSize = 36.sp,
    subHeadingSize = 25.sp,
    distanceWheelSize = 300.dp,
    distanceWheelStroke = 50f,
    termsAndConditionTextSize = 17.sp,
    grid_2 = 16.dp,
    grid_2_5 = 20.dp,
    grid_3 = 24.dp
)

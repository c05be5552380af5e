/*
 * Wraps composable content in MaterialTheme with a colour palette, Typography and Shapes.
 * KonfettiTheme chooses the palette from darkTheme. CupidsQuestTheme uses the light palette, picks
 * a dimension set from the screen width and logs it to Crashlytics. It then places MaterialTheme
 * inside ProvideDimens, and the top-level dimens getter reads CupidQuestTheme.dimens from
 * composable code.
 */
package com.dortetor.cupidsquest.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

private val DarkColorPalette = darkColors(
    primary = Purple200,
    primaryVariant = Purple700,
    secondary = Teal200
)

private val LightColorPalette = lightColors(
    primary = Purple500,
    primaryVariant = Purple700,
    secondary = Teal200
)


/**
 * darkTheme defaults to the system setting: true selects DarkColorPalette and false selects
 * LightColorPalette.
 */
@Composable
fun KonfettiTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) {
    val colors = if (darkTheme) {
        DarkColorPalette
    } else {
        LightColorPalette
    }

    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}

@Composable
fun CupidsQuestTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = LightColorPalette
    // Widths up to and including 360dp get smallDimensions; e.g. 360 gives smallDimensions,
    // 361 gives sw360Dimensions.
    val dimens = if (LocalConfiguration.current.screenWidthDp <= 360) smallDimensions else sw360Dimensions

    // Sends the chosen dimension set and the screen width and height in dp to the Crashlytics log
    // each time this body runs.
    Firebase.crashlytics.log(
        "Width  of screen" +dimens+ "  "
                +LocalConfiguration.current.screenWidthDp+"  "
                + LocalConfiguration.current.screenHeightDp
    )
    // MaterialTheme sits inside ProvideDimens, so content is composed within both.
    ProvideDimens(dimens) {
        MaterialTheme(
            colors = colors,
            typography = Typography,
            shapes = Shapes,
            content = content
        )
    }
}

val dimens: Dimensions
    @Composable
    get() = CupidQuestTheme.dimens

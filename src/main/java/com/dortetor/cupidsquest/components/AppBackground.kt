/*
 * Draws the screen background from CupidsQuestApp.theme, a LiveData of colour strings observed as
 * Compose state, so a new theme value recomposes it.
 */
package com.dortetor.cupidsquest.components

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.dortetor.cupidsquest.app.CupidsQuestApp

/**
 * Full-screen gradient of the current theme's colours. Until a theme's colours are known it shows
 * the animated default theme.
 */
@Composable
fun AppBackground() {
    val colors = CupidsQuestApp.theme.observeAsState().value
    // Null, an empty list or any empty string falls back to the animation; listOf("#FF0000", "")
    // shows the animation.
    if (colors.isNullOrEmpty() || colors.any { it.isEmpty() }) {
        AndroidView(
            factory = AnimatedBackgroundFactory,
            modifier = Modifier.fillMaxSize(),
            update = AnimatedBackgroundUpdate
        )
    } else {
        // update runs again when colors changes and replaces the gradient's colours in place;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and only
        // emptiness is checked above.
        AndroidView(
            factory = AppBackgroundViewFactory,
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                (view.background as GradientDrawable).colors =
                    colors.map { Color.parseColor(it) }.toIntArray()
            }
        )
    }
}

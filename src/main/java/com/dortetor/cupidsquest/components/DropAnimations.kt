/*
 * Shows a full-screen rain of one drawable through Konfetti while a flag is on. The first overload
 * builds the Konfetti parties from Presets.rain and stacks a view from DropAnimationsFactory under
 * a KonfettiView. The second overload only puts the flag first and defaults the drawable to
 * img_coin.
 */
package com.dortetor.cupidsquest.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.utils.Presets
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.models.Shape

/**
 * While startAnimate is true, the drawable rains over the whole screen.
 */
@Composable
fun DropAnimations(drawable: Int, startAnimate: Boolean) {
    // When false nothing is composed, so switching it off removes both views and the animation.
    if (startAnimate) {
        val context = LocalContext.current
        // Keyed on drawable: recomposition reuses the parties, and only a new drawable id builds
        // them again.
        val parties = remember(drawable) {
            // The !! throws a NullPointerException if getDrawable returns null for the id.
            Presets.rain(Shape.DrawableShape(ContextCompat.getDrawable(context, drawable)!!, false))
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // Composed first in the Box, so this view is drawn beneath the KonfettiView.
            AndroidView(factory = DropAnimationsFactory, modifier = Modifier.fillMaxSize())
            KonfettiView(modifier = Modifier.fillMaxSize(), parties = parties)
        }
    }
}

/**
 * The same drop with the flag first; coins unless another drawable is given.
 */
@Composable
fun DropAnimations(startAnimate: Boolean, drawable: Int = R.drawable.img_coin) =
    DropAnimations(drawable, startAnimate)

/*
 * Keyframes configuration for a Dp animation that only sets the total duration to 100 milliseconds
 * and adds no intermediate keyframes.
 */
package com.dortetor.cupidsquest.screens.main.chatScreen

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.unit.Dp

internal object OffsetKeyframesConfig : (KeyframesSpec.KeyframesSpecConfig<Dp>) -> Unit {
    override fun invoke(keyframes: KeyframesSpec.KeyframesSpecConfig<Dp>) {
        keyframes.durationMillis = 100
    }
}

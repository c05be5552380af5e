package com.dortetor.cupidsquest.screens.login

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Same spring as LogoOffsetSpec. The segment is ignored here too, so entry and exit behave
 * identically.
 */
internal object TitleOffsetSpec : @Composable
(Transition.Segment<Boolean>) -> SpringSpec<Dp> {
    @Composable
    override operator fun invoke(segment: Transition.Segment<Boolean>): SpringSpec<Dp> {
        return spring(
            visibilityThreshold = Dp.VisibilityThreshold
        )
    }
}

/*
 * Animation spec for a Dp-valued Boolean transition that returns the same spring whatever the
 * segment.
 */
package com.dortetor.cupidsquest.screens.login

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal object LogoOffsetSpec : @Composable
(Transition.Segment<Boolean>) -> SpringSpec<Dp> {
    @Composable
    override operator fun invoke(segment: Transition.Segment<Boolean>): SpringSpec<Dp> {
        // Dp.VisibilityThreshold lets the spring settle once it is within that small Dp distance
        // of its target.
        return spring(
            visibilityThreshold = Dp.VisibilityThreshold
        )
    }
}

/*
 * Animation spec function for a Boolean Transition: it returns a Float spring with default
 * parameters for every segment, so both directions animate the same way.
 */
package com.dortetor.cupidsquest.screens.login

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

internal object LogoAngleSpec : @Composable
(Transition.Segment<Boolean>) -> SpringSpec<Float> {
    @Composable
    override operator fun invoke(segment: Transition.Segment<Boolean>): SpringSpec<Float> {
        return spring()
    }
}

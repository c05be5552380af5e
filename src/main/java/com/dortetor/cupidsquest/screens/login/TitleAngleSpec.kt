/*
 * Gives a Compose transition a Float animation spec. invoke ignores the segment and returns
 * spring() with its default damping and stiffness, so every state change animates the same way.
 */
package com.dortetor.cupidsquest.screens.login

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

/**
 * Identical to LogoAngleSpec: a default spring for both transition directions.
 */
internal object TitleAngleSpec : @Composable
(Transition.Segment<Boolean>) -> SpringSpec<Float> {
    @Composable
    override operator fun invoke(segment: Transition.Segment<Boolean>): SpringSpec<Float> {
        return spring()
    }
}

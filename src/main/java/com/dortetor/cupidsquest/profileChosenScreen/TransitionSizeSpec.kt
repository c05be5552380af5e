package com.dortetor.cupidsquest.profileChosenScreen

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Default spring spec for the size of the transition data
private val transitionSizeSpec: @Composable Transition.Segment<MutableState<Boolean>>.() -> SpringSpec<Float> = {
    spring()
}

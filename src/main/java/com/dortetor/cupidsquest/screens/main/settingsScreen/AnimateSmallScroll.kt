/*
 * Suspends while animating the given scroll state to the fixed pixel offset 20.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

import androidx.compose.foundation.ScrollState

suspend fun animateSmallScroll(scrollState: ScrollState) {
    scrollState.animateScrollTo(20)
}

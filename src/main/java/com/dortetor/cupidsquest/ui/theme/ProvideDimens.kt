/*
 * ProvideDimens puts a Dimensions set into LocalAppDimens for its content, and
 * CupidQuestTheme.dimens reads it back.
 */
package com.dortetor.cupidsquest.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * As a static local, a changed value recomposes the whole provided subtree. Composables with no
 * provider above them get smallDimensions.
 */
val LocalAppDimens = staticCompositionLocalOf { smallDimensions }

@Composable
fun ProvideDimens(
    dimensions: Dimensions,
    content: @Composable() () -> Unit
) {
    val dimensionSet = remember { dimensions }
    CompositionLocalProvider(LocalAppDimens provides dimensionSet, content = content)
}

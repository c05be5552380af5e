/*
 * Lets composables read CupidQuestTheme.dimens, which returns whichever Dimensions set the nearest
 * ProvideDimens supplied.
 */
package com.dortetor.cupidsquest.ui.theme

import androidx.compose.runtime.Composable

object CupidQuestTheme {
    val dimens: Dimensions
        @Composable
        get() = LocalAppDimens.current
}

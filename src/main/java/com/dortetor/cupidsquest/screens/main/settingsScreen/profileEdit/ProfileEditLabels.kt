/*
 * Gathers three package-level composable lambdas under one internal object; each getter reads the
 * same-named top-level value again on every access.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen.profileEdit

import androidx.compose.runtime.Composable

// Shared composable lambdas of the profile edit screen
internal object ProfileEditLabels {
    /**
     * The package-qualified name matters: an unqualified enterNameLabel here would refer to this
     * property itself and recurse.
     */
    val enterNameLabel: @Composable () -> Unit
        get() = com.dortetor.cupidsquest.screens.main.settingsScreen.profileEdit.enterNameLabel

    val cityLabel: @Composable () -> Unit
        get() = com.dortetor.cupidsquest.screens.main.settingsScreen.profileEdit.cityLabel

    val aboutHint: @Composable () -> Unit
        get() = com.dortetor.cupidsquest.screens.main.settingsScreen.profileEdit.aboutHint
}

package com.dortetor.cupidsquest.screens.main.settingsScreen.profileEdit

import androidx.compose.runtime.Composable

// Shared composable lambdas of the profile edit screen
internal object ComposableSingletonsProfileEdit {
    /**
     * Getters return the top-level values, so every access yields the same lambda instance across
     * recompositions.
     */
    val lambda_1: @Composable () -> Unit
        get() = com.dortetor.cupidsquest.screens.main.settingsScreen.profileEdit.lambda_1

    val lambda_2: @Composable () -> Unit
        get() = com.dortetor.cupidsquest.screens.main.settingsScreen.profileEdit.lambda_2

    val lambda_3: @Composable () -> Unit
        get() = com.dortetor.cupidsquest.screens.main.settingsScreen.profileEdit.lambda_3
}

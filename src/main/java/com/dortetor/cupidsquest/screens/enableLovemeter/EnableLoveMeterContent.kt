/*
 * Draws the activity's EnableLoveMeter composable on a Surface filled with the theme's background
 * colour. Content must be called from within a composition.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal class EnableLoveMeterContent(
    private val activity: EnableLoveMeterActivity,
) {
    @Composable
    fun Content() {
        Surface(color = MaterialTheme.colors.background) {
            activity.EnableLoveMeter()
        }
    }
}

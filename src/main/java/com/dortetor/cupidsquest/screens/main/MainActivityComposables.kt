/*
 * Holds replaceable composable lambdas for an empty top bar and two navigation destinations, each
 * reading the "url" argument from its back stack entry.
 */
package com.dortetor.cupidsquest.screens.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dortetor.cupidsquest.screens.main.imagePreview.ImagePreview
import com.dortetor.cupidsquest.screens.main.videoPreview.VideoPreview

internal object MainActivityComposables {
    internal var emptyTopBar: @Composable () -> Unit = {}

    // Shows the image preview only when a non-empty "url" argument was passed
    internal var imagePreviewDestination: @Composable (NavBackStackEntry) -> Unit = { entry ->
        val url = entry.arguments?.getString("url")
        if (!url.isNullOrEmpty()) {
            ImagePreview(url)
        }
    }

    /**
     * Unlike the image destination, always composes VideoPreview, passing an empty string when the
     * arguments or url are null.
     */
    internal var videoPreviewDestination: @Composable (NavBackStackEntry) -> Unit = { entry ->
        VideoPreview(entry.arguments?.getString("url") ?: "")
    }
}

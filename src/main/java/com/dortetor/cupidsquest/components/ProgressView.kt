/*
 * Centres a white circular spinner in a Box that takes all the space its parent allows. Callers
 * may pass a Context or leave it out, and the output is the same either way.
 */
package com.dortetor.cupidsquest.components

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Full-screen loading indicator; the context is not needed to draw it.
 */
@Composable
fun ProgressView(context: Context? = null) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = Color.White)
    }
}

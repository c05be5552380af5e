/*
 * Shows the image at imgUrl centred on a black full-screen backdrop. Coil loads it into a painter
 * using the composition's current image loader, and ZoomableImage draws that painter with
 * isRotation set to false.
 */
package com.dortetor.cupidsquest.screens.main.imagePreview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.dortetor.cupidsquest.utils.ZoomableImage

@Composable
fun ImagePreview(imgUrl : String) {
    // Filling the whole screen and centring the content keeps the image framed whatever its loaded
    // size.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.Black), contentAlignment = Alignment.Center) {
        // Because the painter is remembered, recompositions reuse it rather than starting a new
        // request.
        ZoomableImage(rememberImagePainter(data = imgUrl,
            imageLoader = LocalImageLoader.current, builder = {
                                                          
            }), modifier = Modifier
            .fillMaxWidth()
            .size(250.dp),
            isRotation = false
        )


    }
}

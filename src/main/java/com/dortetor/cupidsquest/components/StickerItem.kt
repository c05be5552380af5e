/*
 * Shows one sticker as a square image that responds to taps. Coil loads it from the address
 * Utils.displayUrl builds, and a bundled placeholder shows until the load completes.
 */
package com.dortetor.cupidsquest.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.model.stikers.Sticker
import com.dortetor.cupidsquest.utils.Utils

/**
 * One sticker cell: the sticker's image, tapping it calls onClick.
 */
@Composable
fun StickerItem(sticker: Sticker, onClick: () -> Unit) {
    // Modifier order matters here: aspectRatio makes the cell square first, padding then insets
    // it, and clickable applies inside that inset. In a 100dp wide cell, the image and its tap
    // area are 88 by 88dp. A null url is passed on as an empty string.
    Image(
        painter = rememberImagePainter(
            data = Utils.displayUrl(sticker.url ?: ""),
            builder = { placeholder(R.drawable.im_place_holder) }
        ),
        contentDescription = sticker.name,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(6.dp)
            .clickable(onClick = onClick),
        contentScale = ContentScale.Fit
    )
}

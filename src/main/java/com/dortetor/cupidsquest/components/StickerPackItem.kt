/*
 * Builds one grid cell for a sticker pack: a square icon loaded through Coil from
 * Utils.displayUrl, then the pack name and its coin price in two centred lines of Futura text.
 * Null fields fall back to an empty string or zero, so the cell always composes all three parts.
 */
package com.dortetor.cupidsquest.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.model.stikers.StickerPacks
import com.dortetor.cupidsquest.utils.Utils

/**
 * One sticker-pack cell: the pack's icon, name and coin price, tapping it calls onClick.
 */
@Composable
fun StickerPackItem(pack: StickerPacks, onClick: () -> Unit) {
    // clickable comes after padding, so the inner column takes taps (the icon and both lines),
    // while the 6dp margin around it does not.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(6.dp)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription leaves the icon out of accessibility output. fillMaxWidth
        // together with aspectRatio(1f) makes it as tall as the column is wide.
        Image(
            painter = rememberImagePainter(
                data = Utils.displayUrl(pack.icon ?: ""),
                builder = { placeholder(R.drawable.im_place_holder) }
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            contentScale = ContentScale.Fit
        )
        Text(
            text = pack.name ?: "",
            color = Color.Black,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.futura_medium)),
            textAlign = TextAlign.Center
        )
        // The price is formatted inline: coins 250 gives "250 Coins", and a null coins value gives
        // "0 Coins", the same text as a zero price.
        Text(
            text = "${pack.coins ?: 0} Coins",
            color = Color.Black,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.futura_book_font)),
            textAlign = TextAlign.Center
        )
    }
}

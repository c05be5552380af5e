/*
 * Draws a tilted, fixed-size white card: a cropped photo loaded from imageUrl, then the title on
 * one line below it. The whole card is one click target for onClick. The photo takes
 * profileTextHeight, and the title gets whatever height is left.
 */
package com.dortetor.cupidsquest.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.dortetor.cupidsquest.R

/**
 * Tilted photo card with the name under the photo; profileTextHeight is the photo's height.
 */
@Composable
fun ProfileCard(
    imageUrl: String,
    title: String,
    rotation: Float,
    profileWidth: Dp,
    profileHeight: Dp,
    profileTextHeight: Dp,
    fontSize: Int,
    onClick: () -> Unit
) {
    // rotate is applied first, so the background, the bounds and the click area all turn with the
    // card; the Int in RoundedCornerShape(2) is a percentage of the size, not dp.
    Column(
        modifier = Modifier
            .rotate(rotation)
            .size(profileWidth, profileHeight)
            .background(Color.White, RoundedCornerShape(2))
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Coil shows im_place_holder while loading and again if loading fails, so an empty or bad
        // URL still fills the space; Crop fills the full width by profileTextHeight and trims the
        // overflow.
        Image(
            painter = rememberImagePainter(
                data = imageUrl,
                builder = {
                    placeholder(R.drawable.im_place_holder)
                    error(R.drawable.im_place_holder)
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(profileTextHeight),
            contentScale = ContentScale.Crop
        )
        // The title gets the height left in the Column: with profileHeight 200 dp and
        // profileTextHeight 160 dp it has 40 dp. Long names are cut to one line with an ellipsis.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
            color = Color.Black,
            fontSize = fontSize.sp,
            fontFamily = FontFamily(Font(R.font.futura_heavy)),
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

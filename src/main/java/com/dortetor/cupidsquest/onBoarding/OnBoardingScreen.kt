/*
 * Shows one onboarding step built from a caller's heading, subheading, image resource and voice
 * assistance text, and reports the button tap through onClick and the speech request through
 * onSpeak. The text goes to onSpeak once, when the screen enters composition. The screen then
 * draws a background under a column that keeps the content block at the top and the button at the
 * bottom.
 */
package com.dortetor.cupidsquest.onBoarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.AppCommonButton
import com.dortetor.cupidsquest.ui.theme.screen_modifier
import com.dortetor.cupidsquest.utils.ONBOARING_SCREEN_TYPE

@Composable
fun OnBoardingScreen(
    type: ONBOARING_SCREEN_TYPE? = ONBOARING_SCREEN_TYPE.LOOKING_FOR,
    heading: String, subHeading: String, drawable: Int, voiceAssistanceText: String = "",
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    headingFontSize: TextUnit=30.sp,
    subheadingFontSize: TextUnit=18.sp,
    onClick: () -> Unit,
    onSpeak: (String) -> Unit
) {
    // The key is a constant, so the effect runs once when the screen enters composition and is not
    // restarted on recomposition; a different voiceAssistanceText passed later is not spoken
    // again.
    LaunchedEffect(key1 = "Speak") { onSpeak(voiceAssistanceText) }

    // Box stacks its children in order, so the background drawn first sits behind the column.
    Box(modifier = Modifier.fillMaxSize()) {
        AppBackground()
        // SpaceBetween with two children puts the text-and-image block at the top and the button
        // block at the bottom of the space that screen_modifier gives.
        Column(
            modifier = screen_modifier,
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Only this block follows the caller's horizontalAlignment; the outer column and the
            // button block stay at Alignment.Start.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = horizontalAlignment
            ) {
                Text(
                    text = heading,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 8.dp),
                    color = Color.White, fontSize = headingFontSize,
                    fontFamily = FontFamily(Font(R.font.futura_heavy)), letterSpacing = 1.sp
                )
                Text(
                    text = subHeading, modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 10.dp),
                    color = Color.White, fontSize = subheadingFontSize,
                    fontFamily = FontFamily(Font(R.font.futura_book_font)),
                )
                // drawable must be a drawable resource id that painterResource can load; Crop
                // scales the image to fill the full width while keeping its aspect ratio and trims
                // any overflow.
                Image(
                    painter = painterResource(id = drawable),
                    "img",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The button's click is passed straight on to the caller's onClick.
                AppCommonButton(onClick = { onClick() })
            }
        }
    }
}

/*
 * Draws a dialog-style card: a white rounded column with the app title, a message from the caller
 * and a full-width button that calls the dismiss callback. A coloured circular badge holding an
 * icon sits over the card's top edge. The class implements the `@Composable () -> Unit` function
 * type, so an instance can fill any composable content slot and is drawn by invoking it. Its
 * colours, icon and message are fixed when the instance is constructed.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.R

/**
 * backgroundColor fills both the button and the badge circle, so the two always match. iconRes
 * goes to painterResource, so it must name a drawable resource.
 */
class BreakUpWarningContent(
    private val message: String,
    private val onDismissRequest: () -> Unit,
    private val backgroundColor: Color,
    private val buttonTextColor: Color,
    private val iconRes: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Box stacks its children in declaration order, so the badge declared after the Column is
        // drawn on top of the card.
        Box(Modifier
            .fillMaxWidth()) {
            // The 20 dp vertical padding comes before the background, so the white card starts 20
            // dp below the Box top. The 60 dp badge aligned to TopCenter therefore spans 0–60 dp,
            // with 20 dp above the card and 40 dp over it. RoundedCornerShape(5) takes a
            // percentage.
            Column(
                Modifier
                    .padding(horizontal = 5.dp, vertical = 20.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(5)),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // Padding an empty Spacer by 20 dp on every side makes it 40 dp tall, so the title
                // starts at 20 + 40 = 60 dp, just below the badge.
                Spacer(Modifier.padding(20.dp))
                Text(
                    text = stringResource(id = R.string.app_title),
                    color = Color.Black,
                    fontSize = 25.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(
                        Font(R.font.futura_book_font)),
                )
                Spacer(Modifier.padding(10.dp))
                Text(
                    text = message,
                    modifier = Modifier
                        .padding(start = 10.dp, end = 10.dp)
                        .fillMaxWidth(),
                    color = Color.Black,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = FontFamily(
                        Font(R.font.futura_book_font)),
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.padding(10.dp))
                // height(60.dp) comes before the 8 dp top and bottom padding, so the visible
                // button surface is 60 − 16 = 44 dp tall.
                Button(
                    onClick = {
                        onDismissRequest()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(
                            start = 10.dp,
                            top = 8.dp,
                            end = 10.dp,
                            bottom = 8.dp
                        )
                    ,
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = backgroundColor
                    )
                ) {
                    // This label is a literal, while the title above comes from string resources.
                    Text(
                        text = "Done",
                        color = buttonTextColor,
                        fontSize = 14.sp
                    )
                }
            }
            // Both children are centred in this Box, so the smaller icon sits inside the circle.
            Box(Modifier.align(Alignment.TopCenter)) {
                // Draw circle
                Box(
                    modifier = Modifier
                        .width(60.dp)
                        .height(60.dp)
                        .background(backgroundColor, RoundedCornerShape(50))
                        .align(Alignment.Center)
                )
                // A 50 dp icon centred on the 60 dp circle leaves a 5 dp coloured rim on each
                // side.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = "Logo",
                    modifier = Modifier
                        .width(50.dp)
                        .height(50.dp)
                        .align(Alignment.Center)
                )
            }

        }
    }
}

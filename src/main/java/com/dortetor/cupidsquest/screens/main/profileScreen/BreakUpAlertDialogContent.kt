/*
 * Draws the contents of a break-up notice: a white rounded card holding a title, the message that
 * the partner initiated a break up, and a full-width yellow button, with a yellow badge and info
 * icon laid over the top centre. The caller owns the isDialogOpen state and passes it in. The
 * button only writes false to that state, so the dialog closes only if the caller reads it to
 * decide whether to show this content. Inside the outer Box, the badge is declared after the card,
 * so it draws on top of it.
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.R

@Composable
fun BreakUpAlertDialogContent(isDialogOpen: MutableState<Boolean>) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Padding comes before background, so the white card starts 20.dp below the Box's top
        // edge. The 60.dp badge aligned to the top centre therefore overlaps the card by about
        // 40.dp.
        Column(
            modifier = Modifier
                .padding(horizontal = 5.dp, vertical = 20.dp)
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(5)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A Spacer with no size but 18.dp padding on every side takes up 36.dp. This keeps the
            // title clear of the part of the badge that overlaps the card.
            Spacer(
                modifier = Modifier
                    .padding(18.dp)
            )
            Text(
                text = "CupidsQuest",
                color = Color.Black,
                fontSize = 25.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.futura_book_font))
            )
            Spacer(
                modifier = Modifier
                    .padding(10.dp)
            )
            Text(
                text = "Your partner initiated break up",
                modifier = Modifier
                    .padding(
                        start = 10.dp,
                        end = 10.dp,
                    ),
                color = Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Light,
                fontFamily = FontFamily(Font(R.font.futura_book_font))
            )
            Spacer(
                modifier = Modifier
                    .padding(10.dp)
            )
            // The height is set before the padding, so the vertical 8.dp is taken from inside the
            // 60.dp. That leaves the visible button about 44.dp tall.
            Button(
                onClick = {
                    isDialogOpen.value = false
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(horizontal = 10.dp, vertical = 8.dp)
                ,
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Yellow,
                )
            ) {
            }
        }
        // It is aligned within the full-width outer Box, not the padded card, so the badge centres
        // on the whole dialog width.
        Box(
            modifier = Modifier
                .align(
                    alignment = Alignment.TopCenter
                )
        ) {
            // Round yellow badge behind the info icon
            Box(
                modifier = Modifier
                    .width(60.dp)
                    .height(60.dp)
                    .background(
                        color = Color.Yellow,
                        shape = RoundedCornerShape(30)
                    )
                    .align(alignment = Alignment.Center)
            )
            // A 50.dp icon centred on the 60.dp badge leaves a 5.dp yellow margin on each side.
            Image(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = "Logo",
                modifier = Modifier
                    .width(50.dp)
                    .height(50.dp)
                    .align(alignment = Alignment.Center)
            )
        }
    }
}

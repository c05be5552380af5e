/*
 * Draws a break-up confirmation card: a white rounded panel with a bold title, a message naming
 * the partner, and two full-width buttons, with a logo laid over the panel's top edge. The caller
 * supplies the partner's name and one onClick callback taking BREAK_UP. Both buttons send their
 * clicks through that same callback, each wrapped in its own handler object. The class is rendered
 * by calling the instance like a composable function, so that call must happen inside composition.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.ui.theme.CancelBuColor
import com.dortetor.cupidsquest.ui.theme.VerifyBuColor

/**
 * Holds the text and callback that invoke() reads on every recomposition.
 */
internal class BreakUpConfirmContent(
    private val partnerName: String,
    private val onClick: (BREAK_UP) -> Unit
) {

    /**
     * Lets callers write content() inside a composable rather than calling a named method.
     */
    @Composable
    operator fun invoke() {
        // The outer Box lets the logo Box below be placed over the Column. Children are drawn in
        // order, so the logo paints on top of the card.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // Padding comes before background, so the white panel starts 20dp below the Box's top.
            // The 60dp logo at the top therefore reaches 40dp down into the panel.
            Column(
                modifier = Modifier
                    .padding(start = 5.dp, end = 5.dp, top = 20.dp, bottom = 20.dp)
                    .fillMaxWidth()
                    // corner size given in percent
                    .background(color = Color.White, shape = RoundedCornerShape(5)),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // Padding on all sides gives this empty Spacer a height of 36dp (18 + 18). This
                // pushes the title to about 56dp from the top, just under the logo, which ends at
                // 60dp.
                Spacer(modifier = Modifier.padding(all = 18.dp))
                // The title comes from a string resource, while the other texts here are written
                // inline.
                Text(
                    text = stringResource(id = R.string.txt_break_up),
                    color = Color.Black,
                    fontSize = 25.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.futura_book_font))
                )
                Spacer(modifier = Modifier.padding(all = 10.dp))
                // The partner's name is inserted directly into the sentence, so an empty name
                // leaves a gap before the full stop.
                Text(
                    text = "Are you sure want to break up with $partnerName.If you initiated the break up you cannot partner up again",
                    modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                    color = Color.Black,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = FontFamily(Font(R.font.futura_book_font))
                )
                Spacer(modifier = Modifier.padding(all = 10.dp))
                // remember(onClick) keeps one handler instance across recompositions and builds a
                // new one only when onClick changes. The 60dp height includes the padding, so the
                // coloured area is 44dp tall (60 − 8 − 8).
                Button(
                    onClick = remember(onClick) { BreakUpGoAheadClick(onClick) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = VerifyBuColor)
                ) {
                    Text(
                        text = "Yes it is",
                        color = Color.White,
                        fontWeight = FontWeight.Normal,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center,
                        fontFamily = FontFamily(Font(R.font.futura_book_font))
                    )
                }
                // Uses the same callback but a different wrapper. Its top padding is 4dp, so this
                // coloured area is 48dp tall.
                Button(
                    onClick = remember(onClick) { BreakUpNotNowClick(onClick) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(start = 10.dp, top = 4.dp, end = 10.dp, bottom = 8.dp),
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = CancelBuColor)
                ) {
                    Text(
                        text = "No it isn't",
                        color = Color.White,
                        fontWeight = FontWeight.Normal,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center,
                        fontFamily = FontFamily(Font(R.font.futura_book_font))
                    )
                }
            }

            // align(TopCenter) comes from the outer Box scope and pins both images to the top
            // middle, whatever the Column's size.
            Box(modifier = Modifier.align(Alignment.TopCenter)) {
                // The larger, 60dp image is drawn first and sits behind the next one.
                Image(
                    painter = painterResource(id = R.drawable.logo_login),
                    contentDescription = "Logo",
                    modifier = Modifier
                        .width(60.dp)
                        .height(60.dp)
                        .align(Alignment.Center)
                )
                // Drawn after the 60dp image and centred on it, so a 5dp ring of the image beneath
                // shows around it.
                Image(
                    painter = painterResource(id = R.drawable.logo),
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

/*
 * Shows a confirmation card that asks the user whether to spend a given number of coins on a named
 * sticker pack, with a logo overlapping the card's top edge. The caller passes the pack name and
 * coin amount as ready-made strings and gets the answer through two callbacks. The composable
 * keeps no state and does not close itself, so the host must dismiss it. A Box stacks the white
 * Column and the logo.
 */
package com.dortetor.cupidsquest.screens.login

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
import com.dortetor.cupidsquest.ui.theme.cancelBuColor
import com.dortetor.cupidsquest.ui.theme.verifyBuColor

/**
 * Both callbacks default to no-ops, so a caller that leaves one out gets a button that does
 * nothing when tapped.
 */
@Composable
fun StickerPacksRedeemDialogContent(
    stickerName: String,
    coins: String,
    onRedeem: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // Box draws its children in order, so the Image declared after the Column is painted over it;
    // TopStart applies only to children without their own align.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The 20.dp vertical padding comes before background, so it sits outside the white area;
        // the card therefore starts 20.dp down while the 60.dp logo at the Box top reaches 40.dp
        // into it.
        Column(
            modifier = Modifier
                .padding(horizontal = 5.dp, vertical = 20.dp)
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    // corner radius in percent
                    shape = RoundedCornerShape(5)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Padding on an empty Spacer counts on both sides, so 18.dp gives 36.dp of height,
            // which keeps the title below the part of the logo that covers the card.
            Spacer(modifier = Modifier.padding(18.dp))
            Text(
                text = stringResource(R.string.redeem_sticker_packs),
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.futura_book_font)),
                textAlign = TextAlign.Center
            )
            // 7.dp on each side makes a 14.dp gap.
            Spacer(modifier = Modifier.padding(7.dp))
            // The values are inserted exactly as given, so the caller decides how the coin amount
            // is formatted.
            Text(
                text = "Are you sure to redeem $stickerName sticker pack for $coins cupid coins",
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth(),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Light,
                fontFamily = FontFamily(Font(R.font.futura_book_font)),
                textAlign = TextAlign.Center
            )

            // 6.dp on each side makes a 12.dp gap.
            Spacer(modifier = Modifier.padding(6.dp))

            // Height is set before padding, so the padding lies inside the 60.dp: the visible
            // button is 60 − 8 − 8 = 44.dp tall and 20.dp narrower than the card.
            Button(
                onClick = {
                    onRedeem()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = verifyBuColor)
            ) {
                Text(
                    text = "Yes",
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.futura_book_font))
                )
            }

            // A 4.dp top padding instead of 8.dp makes this button 48.dp tall visibly, and with
            // the Yes button's 8.dp bottom gives a 12.dp gap between them.
            Button(
                onClick = {
                    onCancel()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(start = 10.dp, top = 4.dp, end = 10.dp, bottom = 8.dp),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = cancelBuColor)
            ) {
                Text(
                    text = "No", color = Color.White, fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.futura_book_font))
                )
            }
        }
        // The 60.dp square is pinned to the Box's top center, above the card's 20.dp outer
        // padding, so it straddles the card's top edge.
        Image(
            painter = painterResource(id = R.drawable.logo_login),
            contentDescription = "Logo",
            modifier = Modifier
                .width(60.dp)
                .height(60.dp)
                .align(Alignment.TopCenter)
        )
    }
}

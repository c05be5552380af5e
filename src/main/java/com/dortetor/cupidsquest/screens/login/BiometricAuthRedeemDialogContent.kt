/*
 * Draws the content of a confirmation dialog that offers biometric authentication for cupid coins,
 * with a redeem button and a cancel button. A full-width Box layers a white rounded card with the
 * text and buttons, and a logo badge on top that straddles the card's top edge. Clicks are passed
 * straight to the caller's lambdas, so closing the dialog and any coin handling happen elsewhere.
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
import com.dortetor.cupidsquest.ui.theme.CancelBuColor
import com.dortetor.cupidsquest.ui.theme.VerifyBuColor

/**
 * Holds no state and only forwards each button click to the matching lambda, so the caller decides
 * what redeeming or cancelling does.
 */
@Composable
fun BiometricAuthRedeemDialogContent(
    onRedeem: () -> Unit,
    onCancel: () -> Unit,
    ) {

    // Box children are drawn in order, so the card is drawn first and the logo Box declared after
    // it is painted over it.
    Box(modifier = Modifier.fillMaxWidth()) {
        // Padding comes before background, so the white card starts 20dp below the Box's top edge.
        // The 60dp logo at TopCenter then sits 20dp above the card and 40dp inside it.
        // RoundedCornerShape(5) takes an Int, so the corners are 5 percent of the card size, not
        // 5dp.
        Column(
            modifier = Modifier
                .padding(horizontal = 5.dp, vertical = 20.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(5)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Padding on an empty Spacer adds 18dp on every side, giving a 36dp gap. This keeps
            // most of the overlapping logo off the title.
            Spacer(modifier = Modifier.padding(18.dp))
            Text(
                text = stringResource(R.string.redeem_sticker_packs),
                modifier = Modifier
                    .fillMaxWidth(),
                color = Color.Black,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.futura_book_font)),
                textAlign = TextAlign.Center
            )
            // Padding on all sides makes this a 14dp gap.
            Spacer(modifier = Modifier.padding(7.dp))
            Text(
                text = "Are you sure to redeem Biometric Authentication  for 200 cupid coins",
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth(),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Light,
                fontFamily = FontFamily(Font(R.font.futura_book_font)),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.padding(6.dp))
            // Height is set before padding, so the 8dp top and bottom padding fall inside the
            // 60dp. The drawn button is about 44dp tall.
            Button(
                onClick = {
                    onRedeem()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(start=10.dp,top=8.dp,end=10.dp,bottom=8.dp),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = VerifyBuColor
                ),
            ) {
                // A transparent background draws nothing, so the button's VerifyBuColor shows
                // behind the label.
                Text(
                    text = "REDEEM",
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.futura_book_font)),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .background(
                            color = Color.Transparent
                        )
                )
            }
            // The top padding here is 4dp instead of 8dp, so this button draws about 48dp tall
            // inside its 60dp slot. It also sits 12dp below the redeem button.
            Button(
                onClick = {
                    onCancel()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(start=10.dp,top=4.dp,end=10.dp,bottom=8.dp),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = CancelBuColor
                ),
            ) {
                Text(
                    text = "CANCEL",
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.futura_book_font)),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .background(
                            color = Color.Transparent
                        )
                )
            }
        }
        // Sizes to its largest child, the 60dp image. It is aligned to the top centre of the outer
        // Box, where it overlaps the card.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
        ) {
            Image(
                painter = painterResource(id = R.drawable.logo_login),
                contentDescription = "Logo",
                modifier = Modifier
                    .width(60.dp)
                    .height(60.dp)
                    .align(Alignment.Center)
            )
            // Drawn after the 60dp image and centred on it, so this 45dp logo appears inside it.
            Image(
                painter = painterResource(id = R.drawable.logo),
                contentDescription = "Logo",
                modifier = Modifier
                    .width(45.dp)
                    .height(45.dp)
                    .align(Alignment.Center)
            )
        }
    }
}

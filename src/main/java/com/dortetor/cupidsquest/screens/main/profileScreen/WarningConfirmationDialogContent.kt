/*
 * Draws the body of a confirmation dialog: a white rounded card with the app title, a centred
 * message and two full-width buttons, with a logo overlapping the card's top edge. The caller
 * supplies all text, the label colour and both callbacks. The confirm button gets onConfirmRequest
 * and the dismiss button gets onDismissRequest. Neither button closes the dialog itself, so hiding
 * it is left to those callbacks. Layering depends on order inside the outer Box: the card is
 * placed first and the logo last, so the logo is drawn on top.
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
import com.dortetor.cupidsquest.ui.theme.CancelBuColor
import com.dortetor.cupidsquest.ui.theme.VerifyBuColor

/**
 * The message is shown as given. The title always comes from R.string.app_title. The
 * buttonTextFieldColors value is applied to both button labels.
 */
@Composable
internal fun WarningConfirmationDialogContent(
    message: String,
    onConfirmRequest: () -> Unit,
    onDismissRequest: () -> Unit,
    buttonOneText: String,
    buttonTextFieldColors: Color,
    buttonTwoText: String
) {
    // The outer Box lets the logo Box align to TopCenter of the same area as the card. That lets
    // it sit over the card's upper margin instead of pushing the content down.
    Box (
        modifier = Modifier.fillMaxWidth()
    ) {
        // Padding comes before background, so the white rounded area is inset 5dp at the sides and
        // 20dp at top and bottom. That 20dp top inset is the strip the centred 60dp logo
        // overhangs.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 5.dp,
                    vertical = 20.dp
                )
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    // corner size in percent
                    shape = RoundedCornerShape(5)
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Padding on an empty Spacer adds to both sides, so this makes a 40dp gap (20 + 20).
            // That keeps the title below the logo that overlaps the card top.
            Spacer(modifier = Modifier.padding(20.dp))
            Text(
                text = stringResource(R.string.app_title),
                modifier = Modifier,
                color = Color.Black,
                fontSize = 25.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.futura_book_font))
            )
            // 10dp of padding on each side gives a 20dp gap between the title and the message.
            Spacer(modifier = Modifier.padding(10.dp))
            // Side padding of 10dp is applied before fillMaxWidth, so centred text wraps 10dp in
            // from each card edge.
            Text(
                text = message,
                modifier = Modifier
                    .padding(
                        start = 10.dp,
                        top = 0.dp,
                        end = 10.dp,
                        bottom = 0.dp
                    )
                    .fillMaxWidth(),
                color = Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Light,
                fontFamily = FontFamily(Font(R.font.futura_book_font)),
                textAlign = TextAlign.Center
            )
            // Height is set before padding, so the 60dp includes the padding. The 8dp top padding
            // leaves a 52dp tall button surface.
            Button(
                onClick = onConfirmRequest,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 60.dp)
                    .padding(
                        start = 10.dp,
                        top = 8.dp,
                        end = 10.dp,
                        bottom = 0.dp
                    ),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = VerifyBuColor
                )
            ) {
                // Both labels share the caller's colour, while the button backgrounds differ.
                Text(
                    text = buttonOneText,
                    color = buttonTextFieldColors
                )
            }
            // 8dp on each side gives a 16dp gap between the two buttons.
            Spacer(modifier = Modifier.padding(8.dp))
            // The same 60dp total height minus 10dp bottom padding leaves a 50dp button surface.
            // That padding also keeps the button off the card's bottom edge.
            Button(
                onClick = onDismissRequest,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 60.dp)
                    .padding(
                        start = 10.dp,
                        top = 0.dp,
                        end = 10.dp,
                        bottom = 10.dp
                    ),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = CancelBuColor
                )
            ) {
                Text(
                    text = buttonTwoText,
                    color = buttonTextFieldColors
                )
            }
        }
        // Placed after the Column, so it draws over the card at the top centre of the outer Box.
        Box (
            modifier = Modifier.align(alignment = Alignment.TopCenter)
        ) {
            // Drawn first and 4dp larger than the next image. Both are centred, so this one
            // extends 2dp beyond it on every side.
            Image(
                painter = painterResource(id = R.drawable.logo_login),
                contentDescription = "Logo",
                modifier = Modifier
                    .width(width = 60.dp)
                    .height(height = 60.dp)
                    .align(alignment = Alignment.Center)
            )
            // Drawn last, so it sits on top of the 60dp image centred beneath it.
            Image(
                painter = painterResource(id = R.drawable.logo),
                contentDescription = "Logo",
                modifier = Modifier
                    .width(width = 56.dp)
                    .height(height = 56.dp)
                    .align(alignment = Alignment.Center)
            )
        }
    }
}

/*
 * Renders a white card where a phone number is typed in, with Verify and Cancel buttons below and
 * two stacked logo images overhanging its top edge. The text field reads from and writes to the
 * caller's phoneNoState, so the caller owns the number and sees every edit. Verify passes the
 * current number to onSentOTP and Cancel calls onCancel. The card neither validates the number nor
 * closes itself, so both outcomes are left to the caller.
 */
package com.dortetor.cupidsquest.screens.login

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.ui.theme.CancelBuColor
import com.dortetor.cupidsquest.ui.theme.VerifyBuColor

/**
 * phoneNoState must survive recomposition (for example via remember), because it is the field's
 * only store of the typed text.
 */
@Composable
fun PhoneNoVerificationDialogContent(phoneNoState: MutableState<String>, onSentOTP: (String) -> Unit, onCancel: () -> Unit) {
    // The Column and the logo Box share this container, and the logo is drawn after the Column, so
    // it sits on top of the card.
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // Padding comes before background, so the white card is inset 5dp at the sides and starts
        // 20dp below the top, which leaves room for the logo to overhang its edge.
        Column(
            modifier = Modifier
                .padding(5.dp, 20.dp)
                .fillMaxWidth()
                // corner size given in percent
                .background(Color.White, RoundedCornerShape(5)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Padding on an empty Spacer adds 18dp on each side, making it 36dp tall; with the
            // 20dp inset the title starts at 56dp, just below the 60dp logo.
            Spacer(Modifier.padding(18.dp))
            Text(
                text = "Login with Phone Number",
                modifier = Modifier.padding(10.dp),
                color = Color.Black,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.futura_book_font))
            )
            Spacer(Modifier.padding(10.dp))
            Text(
                text = "Please fill out the details",
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Light,
                fontFamily = FontFamily(Font(R.font.futura_book_font))
            )
            Spacer(Modifier.padding(10.dp))

            // Every keystroke is written directly into phoneNoState without filtering, so the
            // value may be empty or hold non-digits; the Number keyboard type only chooses which
            // keyboard is shown.
            OutlinedTextField(
                value = phoneNoState.value,
                onValueChange = { phoneNoState.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp, 0.dp),
                textStyle = TextStyle(
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.futura_medium))
                ),
                label = null,

                placeholder = {
                    Text(
                        text = "Phone No",
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.futura_medium))
                    )
                },
                leadingIcon = {
                    Icon(
                        Icons.Default.Email,
                        contentDescription = "Email Icon",
                        modifier = Modifier.padding(15.dp, 2.dp)
                    )
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    autoCorrectEnabled = true,
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Search
                ),
                singleLine = true
            )
            // phoneNoState is read at click time, so the latest text is sent. The 60dp height
            // includes 8dp of padding above and below, so the coloured button is 44dp tall.
            Button(onClick = {
                onSentOTP (phoneNoState.value)
            }, modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(10.dp, 8.dp), shape = RoundedCornerShape(5.dp), colors = ButtonDefaults.buttonColors(VerifyBuColor)) {
                Text(text = "Verify", fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.futura_medium)))
            }
            // Only calls onCancel and leaves phoneNoState unchanged. Its 4dp top padding plus
            // Verify's 8dp bottom padding gives a 12dp gap, and the button shows 48dp tall.
            Button(onClick = { onCancel() }, modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(10.dp, 4.dp, 10.dp, 8.dp), shape = RoundedCornerShape(5.dp), colors = ButtonDefaults.buttonColors(CancelBuColor)) {
                Text(text = "Cancel", fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.futura_medium)))
            }
        }
        // Centred at the top of the outer Box, so the 60dp logo runs from 0 to 60dp and crosses
        // the card's top edge at 20dp.
        Box(Modifier.align(Alignment.TopCenter)) {
            Image(
                painter = painterResource(id = R.drawable.logo_login),
                contentDescription = "Logo",
                modifier = Modifier
                    .width(60.dp)
                    .height(60.dp).align(Alignment.Center)
            )
            // Drawn after the 60dp image and centred on it, so this 45dp logo sits on top, leaving
            // 7.5dp of the larger one visible on each side.
            Image(
                painter = painterResource(id = R.drawable.logo),
                contentDescription = "Logo",
                modifier = Modifier
                    .width(45.dp)
                    .height(45.dp).align(Alignment.Center)
            )
        }
    }
}

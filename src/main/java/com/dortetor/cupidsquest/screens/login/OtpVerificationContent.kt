/*
 * Renders a white OTP entry card with a logo layered over its top edge, and passes every user
 * action to the caller. The field shows the caller's otp state, and each edit goes back through
 * onOtpChange, so the caller must write that value back into the state for typed text to appear.
 * Verify goes through OtpVerifyAction with the same state and the onVerify and onError callbacks.
 * Resend and Cancel call their callbacks directly.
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
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.ui.theme.CancelBuColor
import com.dortetor.cupidsquest.ui.theme.VerifyBuColor

@Composable
fun OtpVerificationContent(
    textPh: String,
    otp: State<String>,
    onOtpChange: (String) -> Unit,
    onVerify: (String) -> Unit,
    onError: (String) -> Unit,
    onResend: () -> Unit,
    onCancel: () -> Unit
) {
    // Box stacks its children in order, so the logo Box declared after the Column is drawn on top
    // of the card.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart // ensure child alignment inside the Box
    ) {
        // Background comes after padding, so the white rounded shape fills only the area inside
        // the 5dp side margins and the 20dp top and bottom margins. RoundedCornerShape(5) takes a
        // percent, which gives 5 percent corners.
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
            // An 18dp padding on an empty Spacer makes it 36dp tall. Added to the card's 20dp top
            // margin, the title starts 56dp down, which leaves room for the 60dp logo that
            // overlaps the card top.
            Spacer(modifier = Modifier.padding(18.dp))

            Text(
                text = "OTP Verification",
                color = Color.Black,
                fontSize = 25.sp,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(Font(R.font.futura_book_font))
            )

            Spacer(modifier = Modifier.padding(7.dp))

            // textPh is inserted exactly as given, with no formatting of the number.
            Text(
                text = "Please enter the verification code sent to your phone no $textPh",
                modifier = Modifier.padding(10.dp),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight(300),
                fontFamily = FontFamily(Font(R.font.futura_book_font))
            )

            // OTP Field
            Spacer(modifier = Modifier.padding(6.dp))
            // The field shows only otp.value, so if onOtpChange does not update that state, typing
            // has no visible effect.
            OutlinedTextField(
                value = otp.value,
                onValueChange = onOtpChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 0.dp),
                textStyle = TextStyle(
                    fontSize = 20.sp,
                    fontFamily = FontFamily((Font(R.font.futura_medium)))
                ),
                placeholder = { Text(text = "Enter OTP") },
                singleLine = true,
            )

            // OtpVerifyAction is called during composition, again on each recomposition, and its
            // return value becomes the click handler. It receives the State itself rather than its
            // current value. The height is set before the padding, so the 16dp of vertical padding
            // leaves a 44dp button surface inside 60dp.
            Button(
                onClick = OtpVerifyAction(otp, onVerify, onError),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(VerifyBuColor),
                content = { Text(text = "Verify") }
            )

            Button(
                    onClick = onResend,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(VerifyBuColor),
                content = { Text(text = "Resend") }
            )

            // The 4dp top padding, instead of 8dp, gives this button a 48dp surface inside the
            // same 60dp height.
            Button(
                onClick = onCancel,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(start = 10.dp, top = 4.dp, end = 10.dp, bottom = 8.dp),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(CancelBuColor),
                content = { Text(text = "Cancel") }
            )
        }

        // The logo is aligned to the top centre of the outer Box, while the card begins 20dp down.
        // So the 60dp logo sticks out 20dp above the card and overlaps 40dp into it.
        Box(
            modifier = Modifier.align(Alignment.TopCenter)
        ) {
            Image(
                painter = painterResource(id = R.drawable.logo_login),
                contentDescription = "Logo",
                modifier = Modifier
                    .width(60.dp)
                    .height(60.dp)
                    .align(Alignment.Center)
            )
            // This 45dp image is drawn after the 60dp one and centred in the same Box, so it
            // covers it and leaves a 7.5dp ring of the first image visible on each side.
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

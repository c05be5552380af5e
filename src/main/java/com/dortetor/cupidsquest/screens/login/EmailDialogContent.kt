/*
 * Draws an email login form as a white rounded card with a logo drawn over its top edge. The
 * caller owns both pieces of state passed in. The text field reads emailVal and writes it back on
 * every edit. Each of the two buttons only writes false to isDialogOpen. Neither button reads
 * emailVal, so the typed text stays in the caller's state after the form closes.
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
import androidx.compose.runtime.MutableState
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
import com.dortetor.cupidsquest.ui.theme.cancelBuColor
import com.dortetor.cupidsquest.ui.theme.verifyBuColor

@Composable
fun EmailDialogContent(emailVal: MutableState<String>, isDialogOpen: MutableState<Boolean>) {
    // Box stacks its children, so the Image placed after the Column is drawn on top of the card.
    Box(modifier = Modifier.fillMaxWidth()) {
        // Padding comes before background, so the white card is inset 20dp at top and bottom and
        // 5dp at the sides. RoundedCornerShape(5) uses 5 percent of the card's shorter side as the
        // corner radius.
        Column(
            modifier = Modifier
                .padding(horizontal = 5.dp, vertical = 20.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(5)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // Padding on an empty Spacer adds 18dp on every side, which makes a 36dp block. With
            // the card's 20dp inset, the title starts about 56dp down, just below the 60dp logo.
            Spacer(modifier = Modifier.padding(18.dp))
            Text(
                text = "Login with email",
                color = Color.Black,
                fontSize = 25.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.futura_book_font))
            )
            Spacer(modifier = Modifier.padding(10.dp))
            Text(
                text = "Please fill out the fields",
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Light,
                fontFamily = FontFamily(Font(R.font.futura_book_font))
            )
            Spacer(modifier = Modifier.padding(10.dp))
            // The field shows emailVal and writes each edit straight back, so the text survives
            // recomposition and remains in emailVal after the dialog closes. The placeholder shows
            // only while the value is empty.
            OutlinedTextField(
                value = emailVal.value,
                onValueChange = { emailVal.value = it },
                modifier = Modifier
                    .fillMaxWidth().padding(horizontal = 10.dp, vertical = 0.dp),
                textStyle = TextStyle(fontSize = 20.sp, fontFamily = FontFamily(Font(R.font.futura_medium))),
                placeholder = {
                    Text(
                        text = "Email Adress",
                        fontFamily = FontFamily(Font(R.font.futura_medium))
                    )
                },
                singleLine = true

            )
           // height(60.dp) comes before padding, so the padding is taken out of the 60dp. Here 8dp
           // at top and bottom leave a 44dp button face.
           Button(
                onClick = { isDialogOpen.value = false },
                modifier = Modifier.fillMaxWidth().height(60.dp).padding(start = 10.dp, end = 10.dp, top = 8.dp, bottom = 8.dp),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = verifyBuColor)
            ) {
                Text(text = "Send email", color = Color.White, fontSize = 18.sp, fontFamily = FontFamily(Font(R.font.futura_book_font)))
            }
            // This button has the same sizing but only 4dp of top padding, which gives a 48dp
            // face. Like the button above, its click only sets isDialogOpen to false.
            Button(
                onClick = { isDialogOpen.value = false },
                modifier = Modifier.fillMaxWidth().height(60.dp).padding(start = 10.dp, end = 10.dp, top = 4.dp, bottom = 8.dp),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = cancelBuColor)
            ) {
                Text(text = "Cancel", color = Color.White, fontSize = 18.sp, fontFamily = FontFamily(Font(R.font.futura_book_font)))
            }
        }
        // The logo is aligned to the Box rather than the Column. Because the card begins 20dp
        // down, the 60dp logo covers the card's top 40dp.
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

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
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.ui.theme.CancelBuColor
import com.dortetor.cupidsquest.ui.theme.VerifyBuColor

@Composable
fun RedeemThemeAlertDialog(onDismissRequest:(() -> Unit) ,
                           message: String,
                           desc: String,
                           onRedeem:(() -> Unit) ) {

    // Back press and outside taps call the same callback as Cancel, so one callback covers every
    // way of closing the dialog.
    Dialog(onDismissRequest = { onDismissRequest() }) {
        // Transparent so only the white rounded card shows; the Column's outer padding stays
        // see-through around it.
        Surface(color = Color.Transparent) {
            // draw a rectangle with rounded edge
            // define modifier for the background
            Box(modifier = Modifier.fillMaxWidth()) {
                // Background comes after padding, so the 20dp top gap is transparent and the logo
                // box overlaps the card's top edge. RoundedCornerShape(5) here is 5 percent,
                // unlike the 5.dp buttons.
                Column (
                    modifier = Modifier
                        .padding(horizontal = 5.dp, vertical = 20.dp)
                        .fillMaxWidth()
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(5)
                        ),

                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // An empty Spacer padded 18dp is 36dp tall, so the message starts 56dp below
                    // the Box top while the 65dp logo reaches 65dp.
                    Spacer(modifier = Modifier.padding(18.dp))
                    Text(message,
                        color = Color.Black,
                        fontSize = 25.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.futura_book_font)),
                        textAlign = TextAlign.Center,


                        )
                    Spacer(modifier = Modifier.padding(10.dp))
                    Text(desc,
                        modifier = Modifier.padding(start = 10.dp, end = 10.dp).fillMaxWidth(),
                        color = Color.Black,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = FontFamily(Font(R.font.futura_book_font)),
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.padding(10.dp))
                    // Padding sits inside the 60dp height, so the visible Redeem button is 60 - 8
                    // - 8 = 44dp tall.
                    Button(

                        onClick = { onRedeem() },
                        modifier = Modifier.fillMaxWidth().height(60.dp)
                            .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                        shape = RoundedCornerShape(size = 5.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = VerifyBuColor),
                        content = {
                            Text("Redeem", fontSize = 16.sp, fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.futura_book_font)),)
                        }
                    )

                    // With 4dp top padding this button is 48dp tall; the 4dp plus Redeem's 8dp
                    // bottom padding makes a 12dp gap.
                    Button(

                        onClick = { onDismissRequest() },
                        modifier = Modifier.fillMaxWidth().height(60.dp)
                            .padding(start = 10.dp, top = 4.dp, end = 10.dp, bottom = 8.dp),
                        shape = RoundedCornerShape(size = 5.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = CancelBuColor),
                        content = {
                            Text("Cancel", fontSize = 16.sp, fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.futura_book_font)),)
                        }
                    )

                }
                // draw a logo from resource
                Box (modifier = Modifier.align(Alignment.TopCenter)){
                    // Drawn first, so the 60dp image on top leaves a 2.5dp ring of this one
                    // showing.
                    Image(
                        painter = painterResource(id = R.drawable.logo_login),
                        contentDescription = "Logo",
                        modifier = Modifier.width(65.dp).height(65.dp).align(Alignment.Center)
                    )
                    Image(
                        painter = painterResource(id = R.drawable.logo),
                        contentDescription = "Logo",
                        modifier = Modifier.width(60.dp).height(60.dp).align(Alignment.Center)
                    )
                }
            }
        }
    }
}

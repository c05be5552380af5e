/*
 * Shows a modal dialog that asks the user to turn on the love meter and reports the answer through
 * one callback. The enable button sends ENABLE, while the cancel button and any dismiss request,
 * such as a back press or a tap outside, send CANCEL. The dialog does not hide itself, so the
 * caller must stop composing it after onClick fires. A fixed-size transparent surface holds a
 * white card with a title, a note and two buttons, with a stacked logo sitting over the card's top
 * edge.
 */
package com.dortetor.cupidsquest.screens.enableLovemeter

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.ui.theme.cancelBuColor
import com.dortetor.cupidsquest.ui.theme.verifyBuColor

@Composable
fun EnableLoveMeterDialog(onClick: (LoveMeterDialogState) -> Unit) {

    // A dismiss is reported as CANCEL, the same value the cancel button sends, so the caller
    // cannot tell the two apart.
    Dialog(onDismissRequest = { onClick(LoveMeterDialogState.CANCEL) }) {
        // The surface is transparent so that only the Column's white background shows. The area
        // above the card, where the logo pokes out, stays see-through. Padding comes after the
        // size, so the content area is 290 by 440 dp.
        Surface(
            modifier = Modifier
                .width(300.dp)
                .height(450.dp)
                .padding(5.dp),
            shape = RoundedCornerShape(5.dp),
            color = Color.Transparent
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // The background is applied after the padding, so the white card starts 20dp below
                // the Box top. The 60dp logo at TopCenter therefore reaches 40dp into the card.
                // The Int RoundedCornerShape(5) is a percentage of the card's size, not dp.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 5.dp, vertical = 20.dp)
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(5)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally

                ) {
                    // Padding on an empty Spacer applies to every side, so this gap is 36dp tall
                    // and keeps the title down near the bottom of the overlapping logo.
                    Spacer(modifier = Modifier.padding(18.dp))
                    Text(
                        text = stringResource(id = R.string.txt_enable_love_meter),
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.futura_book_font))
                    )
                    Spacer(modifier = Modifier.padding(5.dp))

                    Text(
                        modifier = Modifier.padding(start = 25.dp, end = 25.dp),
                        text = stringResource(id = R.string.txt_cupid_love_meter_note_2),
                        color = Color.Black,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = FontFamily(Font(R.font.futura_book_font))
                    )

                    Spacer(modifier = Modifier.padding(10.dp))

                    // Padding is applied inside the 60dp height, so the visible button is 60 - 8 -
                    // 8 = 44dp tall. Its 8dp bottom padding plus the cancel button's 4dp top
                    // padding leaves a 12dp gap between them.
                    Button(
                        onClick = { onClick(LoveMeterDialogState.ENABLE) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp)
                            .padding(
                                start = 10.dp,
                                top = 8.dp,
                                end = 10.dp,
                                bottom = 8.dp
                            ),
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = verifyBuColor)
                    ) {
                        // The label content comes from enableDialogLabel rather than inline text.
                        enableDialogLabel()
                    }

                    // With 4dp top and 8dp bottom padding, this button shows 48dp tall, slightly
                    // taller than the enable button.
                    Button(
                        onClick = { onClick(LoveMeterDialogState.CANCEL) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp)
                            .padding(
                                start = 10.dp,
                                top = 4.dp,
                                end = 10.dp,
                                bottom = 8.dp
                            ),
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = cancelBuColor)
                    ) {
                        cancelDialogLabel()
                    }

                }

                // Logo overlaps the top edge of the card
                Box(modifier = Modifier.align(Alignment.TopCenter)) {
                    Image(
                        painter = painterResource(id = R.drawable.logo_login),
                        contentDescription = "Logo",
                        modifier = Modifier
                            .width(60.dp)
                            .height(60.dp)
                            .align(Alignment.Center)
                    )
                    // This image is drawn after the 60dp one and centered on it, so it sits on
                    // top, leaving a 7.5dp border of logo_login visible on each side.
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
    }
}

@Preview
@Composable
fun EnableLoveMeterDialogPreview() {
    val state = remember { mutableStateOf(true) }
    // The preview passes a no-op lambda, so the buttons and dismiss do nothing here.
    EnableLoveMeterDialog(onClick = {})
}

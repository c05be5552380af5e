/*
 * Renders the break-up cancellation confirmation as a white rounded card with a layered logo
 * overlapping its top edge. The card stacks a title, a question and two full-width buttons. Each
 * button forwards one BREAK_UP value to the caller's onClick: GO_HEAD for go ahead, NOT_NOW for
 * not now. The composable only reports the choice and keeps no state, so showing and dismissing
 * the dialog is up to the caller.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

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
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.ui.theme.CancelBuColor
import com.dortetor.cupidsquest.ui.theme.VerifyBuColor

@Composable
fun BreakUpCancelConfirmDialogContent(onClick: (breakUp: BREAK_UP) -> Unit) {
    // The logo Box is declared after the Column, so it is drawn on top of the card rather than
    // pushing it down.
    Box(modifier = Modifier.fillMaxWidth()) {
        // The padding comes before the background, so the white card starts 20dp below the top.
        // The 60dp logo therefore overlaps the card by 40dp.
        Column(
            modifier = Modifier
                .padding(vertical = 20.dp, horizontal = 5.dp)
                .fillMaxWidth()
                .background(color = Color.White, shape = RoundedCornerShape(5)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Padding on a Spacer applies to both sides, so 18dp gives a 36dp gap. This keeps the
            // title mostly clear of the 40dp of logo overlap.
            Spacer(modifier = Modifier.padding(18.dp))
            Text(text = stringResource(R.string.txt_break_up), color = Color.Black,
                fontSize = 25.sp, fontFamily = FontFamily(Font(R.font.futura_book_font)),
                fontWeight = FontWeight.Bold
            )
            // This 10dp padding gives a 20dp gap.
            Spacer(modifier = Modifier.padding(10.dp))
            Text(
                text = "Are you sure want to cancel break up.", color = Color.Black,
                fontSize = 17.sp, fontFamily = FontFamily(Font(R.font.futura_book_font)),
                fontWeight = FontWeight.Light, textAlign = TextAlign.Center,
                modifier = Modifier.padding(start = 10.dp, end = 10.dp)
            )
            Spacer(modifier = Modifier.padding(10.dp))
            // The height is set before the padding, so the 60dp includes the 8dp top and bottom
            // padding. The visible button is 44dp tall.
            Button(
                onClick = { onClick(BREAK_UP.GO_HEAD) },
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = VerifyBuColor),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(start = 10.dp, end = 10.dp, bottom = 8.dp, top = 8.dp)
            ) {
                // The resource text is uppercased at render time, so the string resource itself
                // can stay in normal case.
                stringResource(R.string.txt_go_ahead).let {
                    Text(
                        it.uppercase(),
                        style = TextStyle(color = Color.White, fontSize = 15.sp),
                        fontFamily = FontFamily(Font(R.font.futura_book_font)),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // This button has only 4dp of top padding, so its visible height is 48dp and it sits
            // closer to the go-ahead button.
            Button(
                onClick = { onClick(BREAK_UP.NOT_NOW) },
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = CancelBuColor),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(start = 10.dp, end = 10.dp, bottom = 8.dp, top = 4.dp),
            ) {
                stringResource(R.string.txt_not_now).let {
                    Text(
                        it.uppercase(), style = TextStyle(
                            color = Color.White, fontSize = 15.sp,
                        ),
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.futura_book_font)),
                    )
                }
            }

        }

        // Both images are centred in the same Box, and the later child is drawn above. The 50dp
        // logo sits inside the 60dp one, which leaves a 5dp ring showing on each side.
        Box(modifier = Modifier.align(Alignment.TopCenter)) {
            Image(
                painter = painterResource(id = R.drawable.logo_login),
                contentDescription = "Logo",
                modifier = Modifier
                    .width(60.dp)
                    .height(60.dp)
                    .align(Alignment.Center)
            )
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

/*
 * Builds the body of a horoscope dialog: a white rounded card holding the sign name as a bold
 * title, a centered description and two full-width buttons that pass clicks straight to the
 * caller's onRead and onDismissRequest lambdas. The card and a small image overlay share one Box,
 * and since Box draws later children on top, the overlay sits over the card's top edge. The
 * horoscope string serves both as the title text and as the key for the sign icon. The composable
 * holds no state of its own.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.ui.theme.cancelBuColor
import com.dortetor.cupidsquest.ui.theme.verifyBuColor
import com.dortetor.cupidsquest.utils.Utils

@Composable
fun HoroscopeAlertDialogContent(horoscope :String,desc :String,onRead: () -> Unit, onDismissRequest: () -> Unit){
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The padding comes before background, so the white fill covers only the inset area and
        // leaves a clear 20dp band above the card where the overlay image hangs.
        // RoundedCornerShape(5) with an Int is a percentage of the shorter side, not dp.
        Column(
            modifier = Modifier
                .padding(horizontal = 5.dp, vertical = 20.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(5))
                ,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A padding-only spacer measures 36dp tall (18dp on each side). The 65dp image starts
            // at the Box top, so it reaches 45dp below the card's 20dp top inset, and the spacer
            // keeps the title clear of most of it.
            Spacer(modifier = Modifier.padding(18.dp))
            Text(
                text = horoscope,
                color = Color.Black,
                fontSize = 25.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.futura_book_font)),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.padding(10.dp))
            Text(
                text = desc,
                modifier = Modifier
                    .padding(start = 10.dp, end = 10.dp)
                    .fillMaxWidth(),
                color = Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Light,
                fontFamily = FontFamily(Font(R.font.futura_book_font)),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.padding(10.dp))
            // The height is set before the padding, so the 60dp slot keeps 8dp top and bottom,
            // leaving a 44dp visible button.
            Button(
                onClick = onRead,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(start = 10.dp, top = 8.dp,end = 10.dp, bottom = 8.dp),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(verifyBuColor)
            ) {
                Text(text = "Read now")
            }
            // The 4dp top padding plus the first button's 8dp bottom padding gives a 12dp gap, and
            // this button shows at 48dp.
            Button(
                onClick = onDismissRequest,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(start = 10.dp, top = 4.dp,end = 10.dp, bottom = 8.dp),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(cancelBuColor)
            ) {
                Text(text = "Cancel")
            }
        }
        // This overlay is pinned to the top center of the outer Box and drawn after the card, so
        // it paints over it.
        Box(modifier = Modifier
            .align(Alignment.TopCenter)) {

            // The 65dp logo and the 60dp sign image share a center, leaving a 2.5dp ring of the
            // logo around the sign.
            Image(painter = painterResource(id = R.drawable.logo_login),
                contentDescription = "Logo",
                modifier = Modifier
                    .width(65.dp)
                    .height(65.dp)
                    .align(Alignment.Center))

            // The result of getImageByZodiac is used as a drawable resource id, so the horoscope
            // value must be one it can map.
            Image(painter = painterResource(id = Utils.getImageByZodiac(horoscope)),
                contentDescription = "Logo",
                modifier = Modifier
                    .width(60.dp)
                    .height(60.dp)
                    .align(Alignment.Center))
        }
    }
}

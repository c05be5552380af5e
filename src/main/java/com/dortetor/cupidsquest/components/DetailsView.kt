/*
 * Lays out a profile's details as a clickable column: a futura_heavy name, then icon-and-text rows
 * for gender, location and date of birth, an optional horoscope row, and the about text. DetailRow
 * builds each row. Clicks on the column call onClick, and the horoscope row has its own handler.
 */
package com.dortetor.cupidsquest.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.R

/**
 * Profile details: name, gender (1 man, 2 woman, else others), location, date of birth and the
 * about text, with a horoscope row when shouldHoroscopeToShow. shouldBottomUp keeps the details at
 * the bottom of the space given.
 */
@Composable
fun DetailsView(
    displayName: String,
    gender: Int,
    location: String,
    dob: String,
    desc: String,
    modifier: Modifier = Modifier,
    shouldHoroscopeToShow: Boolean = false,
    padding: Dp = 16.dp,
    onClick: () -> Unit = DetailsViewOnClick,
    shouldBottomUp: Boolean = false,
    onHoroscopeClick: () -> Unit = DetailsViewOnHoroscopeClick
) {
    // Only 1 and 2 have their own strings; 0, 3 or any other value shows txt_others.
    val genderText = when (gender) {
        1 -> stringResource(id = R.string.txt_man)
        2 -> stringResource(id = R.string.txt_women)
        else -> stringResource(id = R.string.txt_others)
    }
    // clickable comes before padding, so the padded margin is clickable too; horizontal padding is
    // padding plus 16 dp, so the default 16.dp gives 32 dp on each side.
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = padding + 16.dp, vertical = 16.dp),
        verticalArrangement = if (shouldBottomUp) Arrangement.Bottom else Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = displayName,
            color = Color.White,
            fontSize = 28.sp,
            fontFamily = FontFamily(Font(R.font.futura_heavy))
        )
        // The gender row uses the im_looking_for icon.
        DetailRow(R.drawable.im_looking_for, genderText)
        DetailRow(R.drawable.im_location, location)
        DetailRow(R.drawable.im_dob, dob)
        // The row's label is the fixed text "Horoscope", not a string resource.
        if (shouldHoroscopeToShow) {
            // The row's own clickable sits inside the column's and takes the tap first, so tapping
            // it runs onHoroscopeClick and not onClick.
            DetailRow(R.drawable.im_zodiac, "Horoscope", Modifier.clickable(onClick = onHoroscopeClick))
        }
        // An 8 dp top padding on an empty Spacer makes an 8 dp gap before the about text.
        Spacer(modifier = Modifier.padding(top = 8.dp))
        // fillMaxWidth lets long about text wrap at the column's inner width.
        Text(
            text = desc,
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.futura_book_font))
        )
    }
}

/**
 * The caller's modifier comes before the 8 dp top padding, so a clickable passed in also covers
 * that gap.
 */
@Composable
private fun DetailRow(icon: Int, text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has a null content description, so screen readers skip it and read only the
        // text.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            color = Color.White,
            fontSize = 17.sp,
            fontFamily = FontFamily(Font(R.font.futura_medium))
        )
    }
}

/*
 * Material Button of fixed height filled with the given colour, with 5 dp corners and a white
 * futura_medium label whose text, height and size come from the caller.
 */
package com.dortetor.cupidsquest.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.R

/**
 * Full-width button of the profile screen that shows the break-up label or its countdown.
 */
@Composable
fun BreakUpButton(text: String, height: Int, fontSize: Int, color: Color, onclick: () -> Unit) {
    // height() fixes the height, unlike AppCommonButton's lower bound, so a large fontSize does
    // not make this button grow.
    Button(
        onClick = onclick,
        modifier = Modifier
            .fillMaxWidth()
            .height(height.dp),
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = color)
    ) {
        // The label stays white whatever background colour is passed.
        Text(
            text = text,
            color = Color.White,
            fontSize = fontSize.sp,
            fontFamily = FontFamily(Font(R.font.futura_medium))
        )
    }
}

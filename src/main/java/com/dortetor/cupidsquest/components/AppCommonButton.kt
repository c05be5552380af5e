/*
 * Material Button filled with NextBuColor, with 5 dp corners and a white futura_medium label;
 * sizes come in as plain Ints and become dp and sp here.
 */
package com.dortetor.cupidsquest.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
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
import com.dortetor.cupidsquest.ui.theme.NextBuColor

/**
 * The app's full-width action button. btnHeight is a minimum height in dp; 0 keeps the default.
 */
@Composable
fun AppCommonButton(
    text: String = "NEXT",
    btnHeight: Int = 50,
    fontSize: Int = 18,
    onClick: () -> Unit
) {
    // heightIn sets only a lower bound, so a large fontSize can make the button taller than
    // btnHeight, while fillMaxWidth takes the parent's full width.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = btnHeight.dp),
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = NextBuColor)
    ) {
        // The label is always white, whatever text is given; a FontFamily is built from
        // R.font.futura_medium at each composition.
        Text(
            text = text,
            color = Color.White,
            fontSize = fontSize.sp,
            fontFamily = FontFamily(Font(R.font.futura_medium))
        )
    }
}

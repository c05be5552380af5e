package com.dortetor.cupidsquest.screens.questionnaire.selectCityLocation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.R

// 城市提示文字，"City"
internal val cityLabel: @Composable () -> Unit = {
    Text(
        text = "City",
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        style = TextStyle(
            color = Color.White, fontSize = 16.sp, fontFamily =
                FontFamily(Font(R.font.futura_medium))
        )
    )
}

package com.dortetor.cupidsquest.screens.questionnaire.dobSelection

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.R

// 日期格式提示文字
internal val dobFormatHint: @Composable () -> Unit = {
    Text(
        text = "DD/MM/YYY",
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        style = TextStyle(
            color = Color.White, fontSize = 16.sp, fontFamily =
                FontFamily(Font(R.font.futura_medium))
        )
    )
}

// 展示 日历图标
internal val calendarIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = (R.drawable.ic_calender)),
        contentDescription = "calendar"
    )
}

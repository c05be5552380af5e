package com.dortetor.cupidsquest.screens.questionnaire.enterName

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.R

// 输入姓名的标题文字
internal val enterNameTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.txt_enter_name),
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = TextStyle(
            color = Color.White, fontSize = 20.sp, fontFamily =
                FontFamily(Font(R.font.futura_light_bt))
        )
    )
}

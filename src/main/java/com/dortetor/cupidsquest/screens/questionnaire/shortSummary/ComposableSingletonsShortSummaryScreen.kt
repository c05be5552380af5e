package com.dortetor.cupidsquest.screens.questionnaire.shortSummary

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// 示例提示文字
internal val summaryExampleText: @Composable () -> Unit = {
    Text(text = "For example,how would your best friend describe you?", color = Color.White)
}

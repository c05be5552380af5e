/*
 * Shows a questionnaire step where the user picks how far away a partner may be, and passes the
 * chosen value onward. A distance slider writes into a local variable that the button later reads
 * to call onNext. On first composition a spoken prompt is sent through onSpeak. Layout is a
 * background with a column holding the heading, the slider and a bottom-aligned button.
 */
package com.dortetor.cupidsquest.screens.questionnaire.selectDistanceRange

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.AppCommonButton
import com.dortetor.cupidsquest.components.DistanceSelection
import com.dortetor.cupidsquest.components.HeadingText
import com.dortetor.cupidsquest.ui.theme.CupidQuestTheme
import com.dortetor.cupidsquest.ui.theme.screen_modifier

@ExperimentalFoundationApi
@Composable
@Preview
fun DistanceRangeSelectionPreview() {
    // Empty lambdas let the preview render without navigation or speech.
    DistanceRangeSelection({}, {})
}

@ExperimentalFoundationApi
@Composable
fun DistanceRangeSelection(
    onNext: (distanceRange: Int) -> Unit,
    onSpeak: (text: String) -> Unit,
) {
    // The slider and button lambdas both capture this variable, so the last slider value is what
    // onNext receives; it stays 0 if onValueChange has not fired.
    var distanceRange = 0
    // A constant key makes the prompt play once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = "Speak") {
        onSpeak("Now let's set the distance range of your partner looking for. Adjust the bottom slider to set the distance")
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first inside the Box, so the column that follows is layered above it.
        AppBackground()
        Column(
            modifier = screen_modifier,
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HeadingText(text = "Ideal Person")
                Text(
                    text = "How far should they be",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 10.dp),
                    color = Color.White,
                    fontSize = CupidQuestTheme.dimens.subHeadingSize,
                    fontFamily = FontFamily(Font(R.font.futura_medium))
                )
                Spacer(Modifier.height(16.dp))
                DistanceSelection(onValueChange = {
                    distanceRange = it
                })
            }
            // Filling the remaining height with bottom arrangement pushes the button to the bottom
            // of the screen.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                AppCommonButton {
                    onNext(distanceRange)
                }
            }
        }
    }
}

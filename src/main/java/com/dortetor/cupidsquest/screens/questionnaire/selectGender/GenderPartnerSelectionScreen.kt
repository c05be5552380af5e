/*
 * Shows a questionnaire step where the user picks the gender they are interested in, then reports
 * the choice as a code string. The selection lives in one remembered state that the radio group
 * writes and the button's click handler reads. A spoken prompt goes out through onSpeak when the
 * screen first appears, and onNext receives "1", "2" or "3" when the button is pressed.
 */
package com.dortetor.cupidsquest.screens.questionnaire.selectGender

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.AppCommonButton
import com.dortetor.cupidsquest.screens.main.settingsScreen.partnerPreference.GenderRadioButtonSelection
import com.dortetor.cupidsquest.components.HeadingText
import com.dortetor.cupidsquest.constant.GENDER
import com.dortetor.cupidsquest.ui.theme.screen_modifier

@Composable
fun GenderPartnerSelectionScreen(onNext: (String) -> Unit, onSpeak: (String) -> Unit) {
    // Starts at GENDER.MAN, so pressing the button without touching the radio group sends "1".
    val genderState = remember { mutableStateOf(GENDER.MAN) }

    val text = "Great!   Now please choose your interested gender"

    // The constant key makes the prompt speak once when the screen enters composition, not again
    // on each recomposition.
    LaunchedEffect("Speak") {
        onSpeak(text)
    }

    Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {
        // Drawn first so the Box stacks it beneath the Column that follows.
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

                HeadingText("Ideal Person")

                Text(
                    "I'm interested in",
                    fontSize = 30.sp,
                    fontFamily = FontFamily(Font(R.font.futura_heavy)),
                    color = Color.White,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 10.dp)
                )

                // Receives the state object itself rather than its value, so the radio group's
                // writes reach the click handler below.
                GenderRadioButtonSelection(genderState)
            }

            // Filling the remaining height with Bottom arrangement pins the button to the bottom
            // of the screen.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                AppCommonButton(
                    onClick = {
                        when (genderState.value) {
                            GENDER.MAN -> onNext("1")
                            GENDER.WOMAN -> onNext("2")
                            else -> onNext("3")
                        }
                    },
                )

            }
        }
    }
}

/*
 * Shows a full-screen questionnaire step where the user picks a gender and then continues. A
 * spoken prompt plays when the screen first appears. The choice lives in one remembered state that
 * starts at GENDER.MAN and is shared with the radio-button group. On button press the code speaks
 * a confirmation, then sends onNext a numeric string code for the chosen value.
 */
package com.dortetor.cupidsquest.screens.questionnaire.selectGender

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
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

@ExperimentalMaterialApi
@Composable
fun GenderSelectionScreen(onNext: (gender: String) -> Unit, onSpeak: (str: String) -> Unit) {
    // A constant key means the prompt runs once when the screen enters composition, not again on
    // recomposition.
    LaunchedEffect(key1 = "Speak") {
        onSpeak("Now please choose your gender")
    }
    // With `remember` alone, the choice survives recomposition but not recreation of the screen.
    // Pressing the button without touching the radios still reports the default, "1".
    val state = remember {
        mutableStateOf(GENDER.MAN)
    }
    Surface(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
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
                    HeadingText()
                    Text(
                        text = "I'm a",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(0.dp, 10.dp),
                        color = Color.White,
                        fontSize = 30.sp,
                        fontFamily = FontFamily(Font(R.font.futura_heavy)),
                    )
                    // The radio group receives the MutableState itself rather than its value, so
                    // anything it writes is what the button reads when clicked.
                    GenderRadioButtonSelection(state)
                }
                // Filling the remaining size with bottom arrangement keeps the button at the
                // bottom edge below the heading block.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    // onSpeak is always called before onNext for every choice.
                    AppCommonButton(onClick = {
                        onSpeak("Excellent!!")
                        when (state.value) {
                            GENDER.MAN -> {
                                onNext("1")
                            }

                            GENDER.WOMAN -> {
                                onNext("2")
                            }

                            else -> {
                                onNext("3")
                            }
                        }
                    })
                }
            }
        }
    }
}

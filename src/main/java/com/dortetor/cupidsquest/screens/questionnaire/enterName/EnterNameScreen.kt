/*
 * Shows a questionnaire step that asks for the user's name over the app background and speaks a
 * prompt when the screen appears. The typed text lives in one piece of remembered state: the text
 * field writes it and the button's click handler reads it. The caller supplies onSpeak for spoken
 * output and onNext, which receives the entered name to advance the flow.
 */
package com.dortetor.cupidsquest.screens.questionnaire.enterName

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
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
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.AppCommonButton
import com.dortetor.cupidsquest.components.HeadingText
import com.dortetor.cupidsquest.ui.theme.screen_modifier

@Composable
fun EnterNameScreen(onNext: (String) -> Unit, onSpeak: (String) -> Unit) {
    // Starts empty and survives recomposition through remember, but it is not saved across
    // configuration changes.
    val name = remember { mutableStateOf("") }

    // The constant key makes the prompt fire once when the screen enters composition, not again on
    // each recomposition caused by typing.
    LaunchedEffect("Speak") {
        onSpeak("Please enter your name")
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first inside the Box, so it sits beneath the Column content.
        AppBackground()
        // SpaceBetween pins the heading and input group to the top and the button group to the
        // bottom of the screen.
        Column(
            modifier = screen_modifier,
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HeadingText(text = stringResource(id = R.string.hello))

                val fontFamily = FontFamily(
                    Font(R.font.futura_medium)
                )

                Text(
                    text = stringResource(id = R.string.txt_lets_start_basic),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 0.dp,
                            vertical = 18.dp
                        ),
                    color = Color.White,
                    fontSize = 32.sp,
                    fontFamily = fontFamily
                )
                // Each keystroke writes into name, which recomposes the field with the new value;
                // singleLine stops Enter from adding line breaks.
                OutlinedTextField(
                    value = name.value,
                    onValueChange = { name.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(
                        color = Color.White,
                        fontSize = 20.sp,
                        fontFamily = FontFamily(Font(R.font.futura_medium)),
                        textAlign = TextAlign.Center
                    ),
                    placeholder = { Text(text = "Enter your name") },
                    singleLine = true,
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        focusedBorderColor = Color.White,
                        unfocusedBorderColor = Color.White
                    )
                )
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The click does nothing while the name is empty, but isNotEmpty only checks
                // length, so a name of just spaces such as "  " still passes. "Great!!" is sent to
                // onSpeak before onNext, so the praise is requested before the flow moves on.
                AppCommonButton(
                    onClick = {
                        if (name.value.isNotEmpty()) {
                            onSpeak("Great!!")
                            onNext(name.value)
                        }
                    }
                )
            }
        }
    }
}

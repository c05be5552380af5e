/*
 * Shows an optional questionnaire step where the user can type a short self-description of at most
 * 250 characters and then continue. On first composition it passes a fixed prompt string to
 * onSpeak once. The typed text lives in one remembered state that feeds both the
 * remaining-character counter and the text field. The continue button hands whatever text is
 * present, including an empty string, to onNext.
 */
package com.dortetor.cupidsquest.screens.questionnaire.shortSummary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.AppCommonButton
import com.dortetor.cupidsquest.components.HeadingText
import com.dortetor.cupidsquest.ui.theme.screen_modifier

@Composable
fun ShortSummaryScreen(onNext: (summary: String) -> Unit, onSpeak: (String) -> Unit) {
    // Held with remember, so the text survives recomposition but is lost when the composable
    // leaves composition or the activity is recreated.
    val txtSummary = remember {
        mutableStateOf("")
    }
    // The constant key makes the prompt run once when the screen enters composition rather than on
    // every keystroke-triggered recomposition; it runs again only if the screen is removed and
    // composed anew.
    LaunchedEffect(key1 = "Speak") {
        onSpeak(
            "Now let the other's know what you are upto. Give us a short summary " +
                    "that describes you. Only if you wish to or else you can continue"
        )
    }
    Box(modifier = Modifier.fillMaxSize()) {
        AppBackground()
        // SpaceBetween pins the heading and input group to the top and the button group to the
        // bottom of the screen.
        Column(modifier = screen_modifier, verticalArrangement = Arrangement.SpaceBetween) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HeadingText()
                Text(
                    text = stringResource(id = R.string.txt_introduce_yourself),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(0.dp, 10.dp),
                    color = Color.White,
                    fontSize = 21.sp,
                    fontFamily = FontFamily(Font(R.font.futura_heavy))
                )
                // Remaining characters out of the 250 allowed
                Text(
                    text = "Maximum of ${250 - txtSummary.value.length} character",
                    modifier = Modifier
                        .fillMaxWidth()
                        ,
                    color = Color.White,
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.futura_heavy)),
                    textAlign = TextAlign.Right


                )

                // Input is cut with take(250), so pasting 300 characters keeps only the first 250
                // and the counter above shows 0 instead of going negative.
                OutlinedTextField(
                    value = txtSummary.value,
                    onValueChange = {
                        txtSummary.value = it.take(250)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                    placeholder = {
                        Text(text = "Write a short summary")
                    },
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        textColor = Color.White,
                        backgroundColor = Color.Transparent,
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
                // The value is read at click time, so skipping the field sends an empty string
                // rather than null.
                AppCommonButton(onClick = { onNext(txtSummary.value) })
            }
        }
    }
}

/**
 * Previews the layout with no-op callbacks, so no prompt is passed on and the button does nothing.
 */
@Preview
@Composable
private fun ShortSummaryScreenPreview() {
    ShortSummaryScreen(onNext = {}, onSpeak = {})
}

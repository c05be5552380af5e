/*
 * Draws the biometric lock screen: a background filling the box, and a centred column over it with
 * a title, a prompt and one button.
 */
package com.dortetor.cupidsquest.screens.biometric

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.components.AppBackground
import com.dortetor.cupidsquest.components.AppCommonButton

/**
 * Lock screen shown while biometric authentication is on and not yet passed. There is no sensor
 * here: Authenticate counts as a recognised user and calls onSuccess.
 */
@Composable
fun BiometricAuthScreen(onSuccess: () -> Unit) {
    // Box stacks its children, so the background lies under the column, which is added after it.
    Box(modifier = Modifier.fillMaxSize()) {
        AppBackground()
        // The column fills the screen inside 25.dp padding and centres its children both ways, so
        // the title, prompt and button sit together in the middle.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(25.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title joins the fixed "Unlock " to the app_name string resource, so it follows
            // whatever that resource holds.
            Text(
                text = "Unlock " + stringResource(id = R.string.app_name),
                color = Color.White,
                fontSize = 25.sp,
                fontFamily = FontFamily(Font(R.font.futura_heavy))
            )
            // The 10.dp top and 25.dp bottom padding set the gaps between the prompt, the title
            // above and the button below.
            Text(
                text = "Confirm your fingerprint to continue",
                modifier = Modifier.padding(top = 10.dp, bottom = 25.dp),
                color = Color.White,
                fontSize = 17.sp,
                fontFamily = FontFamily(Font(R.font.futura_book_font))
            )
            // onSuccess is passed in as the click handler with no wrapper, so each tap calls it
            // again; the screen keeps no state of its own.
            AppCommonButton(text = "Authenticate", onClick = onSuccess)
        }
    }
}

/*
 * Holds the app's modal dialogs, each built as a Compose Dialog around a fixed-size, padded,
 * rounded Surface that hosts a separate content composable. The email dialog shows itself based on
 * a boolean state owned by its caller. Every other dialog shows as long as it is composed and
 * reports dismissal through onCancel.
 */
package com.dortetor.cupidsquest.screens.login

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * Draws nothing unless isDialogOpen.value is true. Because the caller passes in that state,
 * closing the dialog on back press or an outside tap writes false to it and hides the dialog on
 * the next recomposition.
 */
@Composable
fun ShowEmailDialog(isDialogOpen: MutableState<Boolean>) {
    // Remembered so the typed email survives recomposition. It is passed to the content together
    // with isDialogOpen.
    val emailVal = remember { mutableStateOf("") }

    val textState = remember { mutableStateOf("") }

    val flagState = remember {
        mutableStateOf(false)
    }


    val focusRequester = remember { FocusRequester }

    if (isDialogOpen.value) {

        Dialog(onDismissRequest = { isDialogOpen.value = false }) {

            // The colour is transparent, so the Surface supplies only the 300 by 450 dp bounds,
            // the 5 dp inset and the rounded clip.
            Surface(
                modifier = Modifier
                    .width(300.dp)
                    .height(450.dp)
                    .padding(5.dp),
                shape = RoundedCornerShape(5.dp),
                color = Color.Transparent
            ) {

                EmailDialogContent(emailVal, isDialogOpen)


            }

        }
    }
}

@Composable
@Preview
fun PreviewPhoneNoVerification(){
}

/**
 * Holds the phone-number text itself and hands it to the content along with both callbacks.
 */
@Composable
fun PhoneNoVerificationDialog(onSentOTP: (String) -> Unit, onCancel: () -> Unit) {
    val phoneNoState = remember { mutableStateOf("") }

    Dialog(onDismissRequest = { onCancel() }) {
        Surface(
            modifier = Modifier
                .width(310.dp)
                .height(450.dp)
                .padding(5.dp),
            shape = RoundedCornerShape(5.dp),
            color = Color.Transparent
        ) {
            PhoneNoVerificationDialogContent(phoneNoState, onSentOTP, onCancel)
        }
    }
}

/**
 * Keeps no state of its own. The OTP text is read from the caller's State, and edits go back out
 * through onOtpChange.
 */
@Composable
fun OTPVerificationDialog(
    otp: State<String>,
    textPh: String,
    onOtpChange: (String) -> Unit,
    onVerify: (String) -> Unit,
    onResend: () -> Unit,
    onCancel: () -> Unit,
    onError: (String) -> Unit
) {

    Dialog(onDismissRequest = { onCancel() }) {
        Surface(
            modifier = Modifier
                .width(300.dp)
                .height(460.dp)
                .padding(5.dp),
            shape = RoundedCornerShape(5.dp),
            color = Color.Transparent
        ) {

            // Arguments are positional, and onVerify and onError share the (String) -> Unit type.
            // Swapping them would still compile but would route verify and error to the wrong
            // handlers.
            OtpVerificationContent(textPh, otp, onOtpChange, onVerify, onError, onResend, onCancel)
        }
    }
}

@Composable
@Preview
fun StickerPacksRedeemDialogPreview() {
    StickerPacksRedeemDialog("Teddy Buddy", "45", {}, {})
}

/**
 * The coins value is a String and is passed through unchanged. This dialog is 380 dp tall, shorter
 * than the login dialogs.
 */
@Composable
fun StickerPacksRedeemDialog(stickerName: String, coins: String, onRedeem: () -> Unit, onCancel: () -> Unit) {
    val textState = remember { mutableStateOf("") }
    Dialog(onDismissRequest = { onCancel() }) {
        Surface(
            modifier = Modifier
                .width(300.dp)
                .height(380.dp)
                .padding(5.dp),
            shape = RoundedCornerShape(5.dp),
            color = Color.Transparent
        ) {

            StickerPacksRedeemDialogContent(stickerName, coins, onRedeem, onCancel)
        }
    }
}

/**
 * Uses the same 380 dp frame as the sticker dialog, and the content receives only the two
 * callbacks.
 */
@Composable
fun BiometricAuthRedeemDialog(onRedeem: () -> Unit, onCancel: () -> Unit) {

    Dialog(onDismissRequest = { onCancel() }) {
        Surface(
            modifier = Modifier
                .width(300.dp)
                .height(380.dp)
                .padding(5.dp),
            shape = RoundedCornerShape(5.dp),
            color = Color.Transparent
        ) {

            BiometricAuthRedeemDialogContent(onRedeem, onCancel)
        }
    }
}

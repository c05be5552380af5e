/*
 * Reads the OTP from Compose state at the moment of invocation and checks it before verifying.
 */
package com.dortetor.cupidsquest.screens.login

import androidx.compose.runtime.State

internal class OtpVerifyAction(
    private val otp: State<String?>,
    private val onVerify: (String) -> Unit,
    private val onError: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        // Only the length decides here: "12345" goes to onError, while any six characters reach
        // onVerify.
        if (otp.value!!.length == 6) {
            onVerify(otp.value!!)
        } else {
            onError("Please Enter Valid OTP")
        }
    }
}

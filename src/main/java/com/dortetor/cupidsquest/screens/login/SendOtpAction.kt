/*
 * Reads the shared phone-number state at invocation time, so onSentOTP gets the latest typed
 * value.
 */
package com.dortetor.cupidsquest.screens.login

import androidx.compose.runtime.MutableState

internal class SendOtpAction(
    private val onSentOTP: (String) -> Unit,
    private val phoneNoState: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        onSentOTP.invoke(phoneNoState.value)
    }
}

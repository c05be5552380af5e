/*
 * Wraps a string callback and passes each new OTP text through to it unchanged.
 */
package com.dortetor.cupidsquest.screens.login

internal class OtpChangeListener(
    private val onOtpChange: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(otp: String) {
        onOtpChange(otp)
    }
}

/*
 * Wraps a no-argument resend callback so that invoking this object calls it once.
 */
package com.dortetor.cupidsquest.screens.login

internal class OtpResendAction(
    private val onResend: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onResend.invoke()
    }
}

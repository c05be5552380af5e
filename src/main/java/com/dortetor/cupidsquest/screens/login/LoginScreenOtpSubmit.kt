/*
 * Submits an entered code for verification, together with the activity's storedVerificationId as
 * read at call time.
 */
package com.dortetor.cupidsquest.screens.login

internal class LoginScreenOtpSubmit(
    private val activity: LoginActivity,
) : (String) -> Unit {
    override fun invoke(code: String) {
        activity.verifyPhoneNumberWithCode(
            activity.storedVerificationId,
            code
        )
    }
}

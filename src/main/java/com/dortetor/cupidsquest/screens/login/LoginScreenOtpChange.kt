/*
 * Forwards each edited OTP code string to the login view model.
 */
package com.dortetor.cupidsquest.screens.login

internal class LoginScreenOtpChange(
    private val activity: LoginActivity,
) : (String) -> Unit {
    override fun invoke(code: String) {
        activity.loginViewModel.onOtpChange(code)
    }
}

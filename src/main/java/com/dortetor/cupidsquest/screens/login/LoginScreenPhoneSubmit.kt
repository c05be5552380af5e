/*
 * Handles a submitted phone number: it stores the number on the view model, starts verification,
 * then swaps the phone form for the OTP form.
 */
package com.dortetor.cupidsquest.screens.login

import androidx.compose.runtime.MutableState

internal class LoginScreenPhoneSubmit(
    private val activity: LoginActivity,
    private val showPhoneVerification: MutableState<Boolean>,
    private val showOTPVerification: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(phoneNo: String) {
        activity.loginViewModel.phNoToVerify = phoneNo
        // Adds the +91 country code, so "9876543210" is verified as "+91 9876543210".
        activity.startPhoneNumberVerification("+91 ${activity.loginViewModel.phNoToVerify}")
        showPhoneVerification.value = false
        showOTPVerification.value = true
    }
}

/*
 * Callable that hides the phone-verification UI by clearing the shared Compose flag that controls
 * its visibility.
 */
package com.dortetor.cupidsquest.screens.login

import androidx.compose.runtime.MutableState

internal class LoginScreenDismissPhoneVerification(
    private val showPhoneVerification: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showPhoneVerification.value = false
    }
}

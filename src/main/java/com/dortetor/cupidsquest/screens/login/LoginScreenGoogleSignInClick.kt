/*
 * Google sign-in click handler: it calls the activity's googleSignIn only when the terms box is
 * checked, and otherwise sets the shared terms-warning flag.
 */
package com.dortetor.cupidsquest.screens.login

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class LoginScreenGoogleSignInClick(
    private val isChecked: MutableState<Boolean>,
    private val activity: LoginActivity,
    private val enableTermsWarning: Ref.ObjectRef<MutableState<Boolean>>,
) : () -> Unit {
    override fun invoke() {
        if (isChecked.value) {
            activity.googleSignIn()
        } else {
            enableTermsWarning.element.value = true
        }
    }
}

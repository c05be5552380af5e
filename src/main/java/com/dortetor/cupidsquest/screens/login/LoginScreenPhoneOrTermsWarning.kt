/*
 * Click handler for the phone option: with terms accepted it opens the phone-verification UI by
 * setting its flag; otherwise it sets the terms-warning flag instead.
 */
package com.dortetor.cupidsquest.screens.login

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class LoginScreenPhoneOrTermsWarning(
    private val isChecked: MutableState<Boolean>,
    private val showPhoneVerification: MutableState<Boolean>,
    private val enableTermsWarning: Ref.ObjectRef<MutableState<Boolean>>,
) : () -> Unit {
    override fun invoke() {
        if (isChecked.value) {
            showPhoneVerification.value = true
        } else {
            enableTermsWarning.element.value = true
        }
    }
}

/*
 * Mirrors the terms checkbox into the shared isChecked state, which the login click handlers test
 * before acting.
 */
package com.dortetor.cupidsquest.screens.login

import androidx.compose.runtime.MutableState

internal class LoginScreenTermsCheckedChange(
    private val isChecked: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        isChecked.value = checked
    }
}

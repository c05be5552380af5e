/*
 * Writes each typed phone number into the shared MutableState, replacing its previous value.
 */
package com.dortetor.cupidsquest.screens.login

import androidx.compose.runtime.MutableState

internal class PhoneNoChangeListener(
    private val phoneNoState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(phoneNo: String) {
        phoneNoState.value = phoneNo
    }
}

/*
 * Wraps the phone-number cancel callback so that invoking this object calls it once.
 */
package com.dortetor.cupidsquest.screens.login

internal class PhoneNoCancelAction(
    private val onCancel: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onCancel()
    }
}

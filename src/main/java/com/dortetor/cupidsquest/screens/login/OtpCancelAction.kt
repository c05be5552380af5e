/*
 * Wraps a no-argument cancel callback so that invoking this object calls it once.
 */
package com.dortetor.cupidsquest.screens.login

internal class OtpCancelAction(
    private val onCancel: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onCancel.invoke()
    }
}

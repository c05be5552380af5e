/*
 * Named function object that forwards each invocation to the wrapped click callback.
 */
package com.dortetor.cupidsquest.screens.login

internal class LoginScreenClickWrapper(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}

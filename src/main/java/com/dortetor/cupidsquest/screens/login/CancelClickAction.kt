/*
 * Wraps a callback in a function object; each invoke() runs onCancel.
 */
package com.dortetor.cupidsquest.screens.login

class CancelClickAction(private val onCancel: () -> Unit) : () -> Unit {
    override fun invoke() {
        onCancel()
    }
}

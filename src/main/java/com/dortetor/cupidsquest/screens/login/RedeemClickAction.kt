/*
 * Wraps a callback in a function object; each invoke() runs onRedeem.
 */
package com.dortetor.cupidsquest.screens.login

class RedeemClickAction(private val onRedeem: () -> Unit) : () -> Unit {
    override fun invoke() {
        onRedeem()
    }
}

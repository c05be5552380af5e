/*
 * Wraps the earn-coin callback as a click handler that simply forwards each call.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

class EarnCoinButtonClick(private val onEarnCoinClick:() -> Unit) : () -> Unit{
    override fun invoke() {
        onEarnCoinClick()
    }
}

/*
 * Wraps any click callback as a handler that forwards each call unchanged.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

class SettingsItemClick(private val onClick:() -> Unit) : () -> Unit{
    override fun invoke() {
        onClick()
    }
}

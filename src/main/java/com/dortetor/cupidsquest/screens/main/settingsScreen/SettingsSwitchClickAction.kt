package com.dortetor.cupidsquest.screens.main.settingsScreen

// Forwards a click on the settings switch
internal class SettingsSwitchClickAction(
    private val onClick: () -> Unit
) : () -> Unit {
    /**
     * Calls the lambda captured at construction, not any later replacement.
     */
    override fun invoke() {
        onClick()
    }
}

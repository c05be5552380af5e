package com.dortetor.cupidsquest.screens.main.settingsScreen

// Forwards a click on the settings switch row
internal class SettingsSwitchRowClickAction(
    private val onClick: () -> Unit
) : () -> Unit {
    /**
     * Same forwarding as SettingsSwitchClickAction; both just call the captured lambda.
     */
    override fun invoke() {
        onClick()
    }
}

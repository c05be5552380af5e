/*
 * Handles a click by reporting REDEEM to the settings selection callback.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

class RedeemSelected(
    private val onSettingsItemSelect: (SETTINGS) -> Unit
): ()->Unit {
    override fun invoke() {
        onSettingsItemSelect(SETTINGS.REDEEM)
    }
}

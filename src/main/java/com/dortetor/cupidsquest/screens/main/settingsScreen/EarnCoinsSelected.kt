/*
 * Handles a click by reporting EARN_COINS to the settings selection callback.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

class EarnCoinsSelected(
    private val onSettingsItemSelect: (SETTINGS) -> Unit
): ()->Unit {
    override fun invoke() {
        onSettingsItemSelect(SETTINGS.EARN_COINS)
    }
}

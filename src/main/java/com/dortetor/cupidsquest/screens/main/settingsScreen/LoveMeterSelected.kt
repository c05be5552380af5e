/*
 * Handles a click by reporting LOVE_METER to the settings selection callback.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

class LoveMeterSelected(
    private val onSettingsItemSelect: (SETTINGS) -> Unit
): ()->Unit {
    override fun invoke() {
        onSettingsItemSelect(SETTINGS.LOVE_METER)
    }
}

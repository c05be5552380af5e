/*
 * Handles a click by reporting THEME_SELECTION to the settings selection callback.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

class ThemeSelectionSelected(
    private val onSettingsItemSelect: (SETTINGS) -> Unit
): ()->Unit {
    override fun invoke() {
        onSettingsItemSelect(SETTINGS.THEME_SELECTION)
    }
}

/*
 * Handles a click by reporting FLOATING_ANIM to the settings selection callback.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

class FloatingAnimSelected(
    private val onSettingsItemSelect: (SETTINGS) -> Unit
): ()->Unit {
    override fun invoke() {
        onSettingsItemSelect(SETTINGS.FLOATING_ANIM)
    }
}

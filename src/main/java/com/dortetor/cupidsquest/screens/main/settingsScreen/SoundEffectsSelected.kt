/*
 * Handles a click by reporting SOUND_EFFECTS to the settings selection callback.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

class SoundEffectsSelected(
    private val onSettingsItemSelect: (SETTINGS) -> Unit
): ()->Unit{
    override fun invoke() {
        onSettingsItemSelect(SETTINGS.SOUND_EFFECTS)
    }
}

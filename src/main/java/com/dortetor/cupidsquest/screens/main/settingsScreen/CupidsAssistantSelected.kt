/*
 * Handles a click by forwarding CUPIDS_ASSISTANT to the supplied settings selection callback.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

class CupidsAssistantSelected(
    private val onSettingsItemSelect: (SETTINGS) -> Unit
): ()->Unit {
    override fun invoke() {
        onSettingsItemSelect(SETTINGS.CUPIDS_ASSISTANT)
    }
}

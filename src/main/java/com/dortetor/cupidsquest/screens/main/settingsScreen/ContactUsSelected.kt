/*
 * Handles a click by reporting CONTACT_US to the settings selection callback.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

class ContactUsSelected(
    private val onSettingsItemSelect: (SETTINGS) -> Unit
): ()->Unit{
    override fun invoke() {
        onSettingsItemSelect(SETTINGS.CONTACT_US)
    }

}

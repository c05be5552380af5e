/*
 * Handles a click by forwarding PARTNER_PREFERENCE to the supplied settings selection callback.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

class PartnerPreferenceSelected(
    private val onSettingsItemSelect: (SETTINGS) -> Unit
): ()->Unit {

    override fun invoke() {
        onSettingsItemSelect(SETTINGS.PARTNER_PREFERENCE)
    }
}

/*
 * Handles a click by reporting PRIVACY_POLICY to the settings selection callback.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

class PrivacyPolicySelected(
    private val onSettingsItemSelect: (SETTINGS) -> Unit
): ()->Unit {
    override fun invoke() {
        onSettingsItemSelect(SETTINGS.PRIVACY_POLICY)
    }
}

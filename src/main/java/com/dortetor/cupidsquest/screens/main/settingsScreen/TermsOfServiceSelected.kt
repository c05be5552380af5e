/*
 * Handles a click by reporting TERMS_OF_SERVICE to the settings selection callback.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

class TermsOfServiceSelected(
    private val onSettingsItemSelect: (SETTINGS) -> Unit
):()->Unit {
    override fun invoke() {
        onSettingsItemSelect(SETTINGS.TERMS_OF_SERVICE)
    }
}

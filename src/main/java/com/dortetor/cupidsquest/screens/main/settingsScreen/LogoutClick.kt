/*
 * Confirms logout: it clears the warning flag, turns on the progress indicator, and then reports
 * LOGOUT to the settings selection callback.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

import androidx.compose.runtime.MutableState

class LogoutClick(
    private val logoutWarnings: MutableState<Boolean>,
    private val progressView: MutableState<Boolean>,
    private val onSettingsItemSelect: (SETTINGS) -> Unit
) : (()->Unit){
    override fun invoke() {
        logoutWarnings.value = false
        progressView.value = true
        onSettingsItemSelect(SETTINGS.LOGOUT)
    }
}

/*
 * Handles dismissal of the biometric redeem dialog: it hides the dialog and then reports the
 * BIOMETRIC item to the settings selection callback.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

import androidx.compose.runtime.MutableState

class BiometricDialogDismissClick(
    private val redeemBioMetricAuthDialog: MutableState<Boolean>,
    private val onSettingsItemSelect: (SETTINGS) -> Unit
): ()->Unit {

    override fun invoke() {
        redeemBioMetricAuthDialog.value = false
        onSettingsItemSelect(SETTINGS.BIOMETRIC)
    }
}

/*
 * Closes the biometric redeem dialog by clearing its shared state, without reporting any settings
 * item to a callback.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

import androidx.compose.runtime.MutableState

class HideRedeemBiometricDialog(
    private val redeemBioMetricAuthDialog: MutableState<Boolean>
): ()->Unit{

    override fun invoke() {
        redeemBioMetricAuthDialog.value = false
    }
}

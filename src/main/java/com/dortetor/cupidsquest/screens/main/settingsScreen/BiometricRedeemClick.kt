/*
 * Handles a biometric redeem click. When biometrics are off, it checks the user's earned coins and
 * shows the insufficient-coin dialog below 200. Otherwise it opens the redeem dialog and reports
 * BIOMETRIC to the callback.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.dortetor.cupidsquest.model.db.UserInfo

class BiometricRedeemClick(
    private val isBiometricEnabled: Boolean,
    private val userinfo: State<UserInfo?>,
    private val showInsufficientCoinDialog: MutableState<Boolean>,
    private val redeemBioMetricAuthDialog: MutableState<Boolean>,
    private val onSettingsItemSelect: (SETTINGS) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Enabling biometrics requires at least 200 earned coins
        if(!isBiometricEnabled){
            // The user info and its coinsEarned must be non-null here. For example, 150 coins
            // shows the dialog and returns, while 200 coins falls through.
            if (userinfo.value!!.coinsEarned!! < 200) {
                showInsufficientCoinDialog.value = true
                return
            }
        }
        // Reached when biometrics are already enabled or the coin check has passed.
        redeemBioMetricAuthDialog.value = true
        onSettingsItemSelect(SETTINGS.BIOMETRIC)
    }
}

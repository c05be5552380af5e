/*
 * Closes the logout warning by setting its shared state to false when clicked.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

import androidx.compose.runtime.MutableState

class HideLogoutWarning(private val logoutWarnings: MutableState<Boolean>) : (()->Unit){
    override fun invoke() {
        logoutWarnings.value = false
    }
}

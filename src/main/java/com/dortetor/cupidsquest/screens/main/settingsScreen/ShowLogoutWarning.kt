/*
 * Opens the logout warning by setting its shared state to true when clicked.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

import androidx.compose.runtime.MutableState

class ShowLogoutWarning(private val logoutWarnings: MutableState<Boolean>) : (()->Unit){
    override fun invoke() {
        logoutWarnings.value = true
    }
}

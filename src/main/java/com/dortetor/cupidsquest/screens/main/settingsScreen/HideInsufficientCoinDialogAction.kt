/*
 * Closes the insufficient-coin dialog by setting a shared Compose state to false.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

// Hides the insufficient-coin dialog
internal class HideInsufficientCoinDialogAction(
    private val showInsufficientCoinDialog: Ref.ObjectRef<MutableState<Boolean>>
) : () -> Unit {
    override fun invoke() {
        // The element is read at call time, so a state swapped into the ref later is the one
        // cleared.
        showInsufficientCoinDialog.element.value = false
    }
}

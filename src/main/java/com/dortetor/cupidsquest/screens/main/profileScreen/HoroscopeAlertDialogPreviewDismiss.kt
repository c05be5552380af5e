/*
 * Singleton () -> Unit object whose invoke does nothing when called.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

internal object HoroscopeAlertDialogPreviewDismiss: () -> Unit {
    override fun invoke() {}
}

/*
 * No-op dismiss callback object; invoking it has no effect.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

internal object WarningConfirmPreviewDismiss : () -> Unit {
    override fun invoke() {}
}

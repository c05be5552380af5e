/*
 * No-op confirm callback object; invoking it has no effect.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

internal object WarningConfirmPreviewConfirm : () -> Unit {
    override fun invoke() {}
}

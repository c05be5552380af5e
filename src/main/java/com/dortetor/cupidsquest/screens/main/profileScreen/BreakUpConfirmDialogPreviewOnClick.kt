/*
 * Accepts any BREAK_UP value and does nothing with it.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

import kotlin.Unit

internal object BreakUpConfirmDialogPreviewOnClick : (BREAK_UP) -> Unit {
    override fun invoke(breakUp: BREAK_UP) {
    }
}

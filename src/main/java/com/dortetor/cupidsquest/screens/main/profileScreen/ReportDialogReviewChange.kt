/*
 * No-op callback that takes a position and a string; invoking it has no effect.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

internal object ReportDialogReviewChange : (Int, String) -> Unit {
    override fun invoke(position: Int, index: String) {}
}

/*
 * No-op callback object; invoking it has no effect at all.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

internal object ReportDialogReviewDismiss : () -> Unit {
    override fun invoke() {}
}

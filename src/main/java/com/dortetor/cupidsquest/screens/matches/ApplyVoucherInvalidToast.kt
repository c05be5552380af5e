/*
 * Shows a long toast, with the activity as context, saying the coupon code is invalid.
 */
package com.dortetor.cupidsquest.screens.matches

import android.widget.Toast

internal class ApplyVoucherInvalidToast(private val activity: MatchesActivity) : Function0<Unit> {
    override fun invoke() {
        Toast.makeText(activity, "Sorry, the coupon code is invalid!", Toast.LENGTH_LONG).show()
    }
}

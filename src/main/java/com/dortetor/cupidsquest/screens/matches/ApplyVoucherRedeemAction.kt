/*
 * Passes the entered code to the view model to redeem the coupon.
 */
package com.dortetor.cupidsquest.screens.matches

internal class ApplyVoucherRedeemAction(private val activity: MatchesActivity) : Function1<String, Unit> {
    override fun invoke(code: String) {
        activity.viewModel.redeemCouponCode(code)
    }
}

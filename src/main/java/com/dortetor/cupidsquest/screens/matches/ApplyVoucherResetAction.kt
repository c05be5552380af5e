/*
 * Asks the view model to reset the coupon redemption state.
 */
package com.dortetor.cupidsquest.screens.matches

internal class ApplyVoucherResetAction(private val activity: MatchesActivity) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.resetRedeemCouponState()
    }
}

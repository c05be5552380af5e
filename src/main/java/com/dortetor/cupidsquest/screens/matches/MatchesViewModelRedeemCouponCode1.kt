/*
 * Wraps the voucher code in a RedeemCouponRequest and asks the repository for the redemption flow.
 * It collects that flow with MatchesViewModelRedeemCouponCode11, which updates the voucher state.
 */
package com.dortetor.cupidsquest.screens.matches

import com.dortetor.cupidsquest.model.redeemCoupon.RedeemCouponRequest

internal class MatchesViewModelRedeemCouponCode1(
    private val voucherCode: String,
    private val model: MatchesViewModel,
    ) {


     suspend operator fun invoke() {


        val request = RedeemCouponRequest(voucherCode)

        val response = model.repository.redeemCouponCode(request)

        response.collect(MatchesViewModelRedeemCouponCode11(model))


    }

}

/*
 * Builds a redeem request from the voucher code and collects the repository's response flow into a
 * fresh CouponRedeemCollector. Invoking suspends until that flow ends.
 */
package com.dortetor.cupidsquest.screens.main

import com.dortetor.cupidsquest.model.redeemCoupon.RedeemCouponRequest

import kotlinx.coroutines.CoroutineScope

class CouponRedeemBlock(private val voucherCode: String, private val viewModel: MainActivityViewModel) {

    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        val request = RedeemCouponRequest(voucherCode)

        viewModel.repository.redeemCouponCode(request).collect(CouponRedeemCollector(viewModel))
    }
}

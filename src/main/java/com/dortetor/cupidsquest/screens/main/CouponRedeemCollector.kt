/*
 * Maps each coupon-redeem response state onto the view model's apply-voucher state. Failed and
 * Loading map directly. A successful reply is judged by its status field, and only "success"
 * credits coins through addCoins before reporting Success with the same count.
 */
package com.dortetor.cupidsquest.screens.main

import com.dortetor.cupidsquest.model.redeemCoupon.RedeemCouponResponse
import com.dortetor.cupidsquest.utils.ApplyVoucherCodeState
import com.dortetor.cupidsquest.utils.ResponseState

import kotlinx.coroutines.flow.FlowCollector

class CouponRedeemCollector(private val viewModel: MainActivityViewModel) :
    FlowCollector<ResponseState<RedeemCouponResponse>> {

    override suspend fun emit(value: ResponseState<RedeemCouponResponse>) {
        when (value) {
            is ResponseState.Failed -> {
                viewModel._applyVoucherCodeState.value =
                    ApplyVoucherCodeState.Failed
            }
            is ResponseState.Loading -> {
                viewModel._applyVoucherCodeState.value =
                    ApplyVoucherCodeState.Loading
            }
            is ResponseState.Success -> {
                // Status is compared exactly and with case. "failed" gives Error and "success"
                // credits coins. Any other text, such as "Failed", leaves the state unchanged.
                if (value.data.status == "failed") {
                    viewModel._applyVoucherCodeState.value =
                        ApplyVoucherCodeState.Error
                } else if (value.data.status == "success") {
                    viewModel.addCoins(value.data.coins!!)
                    viewModel._applyVoucherCodeState.value =
                        ApplyVoucherCodeState.Success(value.data.coins!!)
                }

            }
            is ResponseState.Error -> {
                // Only code 404 produces Error. Any other code leaves the previous state in place.
                if (value.code == 404) viewModel._applyVoucherCodeState.value =
                    ApplyVoucherCodeState.Error
            }
            else -> {}
        }
    }
}

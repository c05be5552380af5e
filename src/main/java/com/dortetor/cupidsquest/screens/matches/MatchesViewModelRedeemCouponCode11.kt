/*
 * Translates coupon-redemption responses into the view model's _applyVoucherCodeState. Failed and
 * Loading map straight to the matching states. A Success is split by the status in its body, and
 * an Error counts only when its code is 404.
 */
package com.dortetor.cupidsquest.screens.matches

import com.dortetor.cupidsquest.model.redeemCoupon.RedeemCouponResponse
import com.dortetor.cupidsquest.utils.ApplyVoucherCodeState
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

internal class MatchesViewModelRedeemCouponCode11(
    private val model: MatchesViewModel,
    ) : FlowCollector<ResponseState<RedeemCouponResponse>> {

    override suspend fun emit(value: ResponseState<RedeemCouponResponse>) {
        when {
            value is ResponseState.Failed -> {
                model._applyVoucherCodeState.value = ApplyVoucherCodeState.Failed
            }
            value is ResponseState.Loading -> {
                model._applyVoucherCodeState.value = ApplyVoucherCodeState.Loading
            }
            value is ResponseState.Success -> {
                // A status other than "failed" or "success", including null, leaves the state
                // unchanged.
                if (value.data.status == "failed") {
                    model._applyVoucherCodeState.value = ApplyVoucherCodeState.Error
                } else if (value.data.status == "success") {
                    // The coins are added before the Success state is published, so addCoins has
                    // already run when observers see Success. A null coins value throws here.
                    model.addCoins(value.data.coins!!)
                    model._applyVoucherCodeState.value =
                        ApplyVoucherCodeState.Success(value.data.coins!!)
                }
            }
            value is ResponseState.Error -> {
                // Any other error code leaves the state as it was.
                if (value.code == 404) {
                    model._applyVoucherCodeState.value = ApplyVoucherCodeState.Error
                }
            }
        }
    }
}

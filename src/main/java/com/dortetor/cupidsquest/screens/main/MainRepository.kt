package com.dortetor.cupidsquest.screens.main

import com.dortetor.cupidsquest.model.redeemCoupon.RedeemCouponRequest
import com.dortetor.cupidsquest.model.redeemCoupon.RedeemCouponResponse
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

fun MainRepository.redeemCouponCode(couponCode:RedeemCouponRequest): Flow<ResponseState<RedeemCouponResponse>> = flow {
    // Loading is emitted before the request, so collectors always see it first.
    emit(ResponseState.Loading("Loading"))

        val json = JSONObject().apply {
            put("coupon_code", couponCode.coupon_code)
        }

        val response = apiInterface.redeemCouponCode(
            token = preferenceManager.getToken(),
            couponCode = couponCode
        )

        // A successful response with a null body is not treated as Success; it falls through to
        // Failed.
        if (response.isSuccessful && response.body() != null) {
            emit(ResponseState.Success(response.body()!!))
        } else if (response.code() == 404) {
            emit(ResponseState.Error(response.code()))
        } else {
            emit(ResponseState.Failed("${response.errorBody()}"))
        }
}

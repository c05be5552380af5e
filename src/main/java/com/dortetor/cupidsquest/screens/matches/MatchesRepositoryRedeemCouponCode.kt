/*
 * Redeems a coupon code through the matches repository and reports progress and outcome into a
 * flow. Loading is emitted first. The request then goes out with the stored token, and one of
 * Success, Error or Failed follows.
 */
package com.dortetor.cupidsquest.screens.matches

import com.dortetor.cupidsquest.model.redeemCoupon.RedeemCouponRequest
import com.dortetor.cupidsquest.model.redeemCoupon.RedeemCouponResponse
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun FlowCollector<ResponseState<RedeemCouponResponse>>.redeemCouponCode(repository: MatchesRepository, couponCode: RedeemCouponRequest) {
    emit(ResponseState.Loading("Loading"))
    JSONObject()
        .put("coupon_code", couponCode.coupon_code)
    val response = repository.apiInterface.redeemCouponCode(repository.preferenceManager.getToken(), couponCode)
    if (response.isSuccessful && response.body() != null) {
        emit(ResponseState.Success(response.body()!!))
    } else {
        // A 404 is emitted as Error carrying the status code, so collectors can tell it apart from
        // other failures, which carry text.
        if (response.code() == 404) {
            emit(ResponseState.Error(response.code()))
        } else {
            // With no error body, toString() on the null result yields the text "null".
            emit(ResponseState.Failed(response.errorBody()?.string().toString()))
        }

    }

}

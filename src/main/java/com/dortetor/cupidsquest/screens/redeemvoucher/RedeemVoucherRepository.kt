/*
 * Turns the coupon-redeem network call into a cold Flow of ResponseState values. On each
 * collection it emits Loading, then sends the request with the stored token and emits a final
 * state based on the HTTP outcome. The request runs on the IO dispatcher, and an IOException is
 * turned into a Failed state rather than an exception.
 */
package com.dortetor.cupidsquest.screens.redeemvoucher

import com.dortetor.cupidsquest.database.dao.InterestsDao
import com.dortetor.cupidsquest.model.redeemCoupon.RedeemCouponRequest
import com.dortetor.cupidsquest.model.redeemCoupon.RedeemCouponResponse
import com.dortetor.cupidsquest.network.ApiInterface
import com.dortetor.cupidsquest.preference.PreferenceManager
import com.dortetor.cupidsquest.utils.ResponseState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class RedeemVoucherRepository @Inject constructor(
    private val apiInterface: ApiInterface,
    private val preferenceManager: PreferenceManager,
    private val dao: InterestsDao
    ) {

    /**
     * Each collection sends a new request. After Loading it emits one of Success, Error or Failed,
     * and any exception other than IOException still reaches the collector.
     */
    fun redeemCouponCode(couponCode : RedeemCouponRequest): Flow<ResponseState<RedeemCouponResponse>> = flow {
        emit(ResponseState.Loading("Loading"))
        val couponCodeObj= JSONObject()
        couponCodeObj.put("coupon_code",couponCode.coupon_code)
        val authToken=preferenceManager.getToken()

        val response = apiInterface.redeemCouponCode(authToken, couponCode)
        val body = response.body()
        // Success needs both a 2xx code and a non-null parsed body. For example, a 204 with no
        // body falls through to the else branch and becomes Failed.
        if (response.isSuccessful && body != null) {
            emit(ResponseState.Success(body))
        } else if (response.code() == 404) {
            emit(ResponseState.Error(response.code()))
        } else {
            emit(ResponseState.Failed(response.errorBody()?.string().toString()))
        }
    }.catch {
        // No connection or a timeout becomes Failed instead of reaching the collector.
        if (it !is IOException) throw it
        // The failure message is the exception's toString(), not a server message.
        emit(ResponseState.Failed(it.toString()))
    }.flowOn(Dispatchers.IO)

}

/*
 * Starts coupon redemptions and turns the repository's states into LiveData the screen can
 * observe, and separately holds the state of a confetti animation. redeemCouponCode collects the
 * repository flow in viewModelScope and updates onVoucherCodeUpdate and onResponseFetched. Loading
 * and Failed states leave both unchanged. The celebration methods replace the animation state with
 * Started and a Party list from Presets, and ended returns it to Idle.
 */
package com.dortetor.cupidsquest.screens.redeemvoucher

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortetor.cupidsquest.model.redeemCoupon.RedeemCouponRequest
import com.dortetor.cupidsquest.model.redeemCoupon.RedeemCouponResponse
import com.dortetor.cupidsquest.preference.PreferenceManager
import com.dortetor.cupidsquest.utils.Presets
import com.dortetor.cupidsquest.utils.ResponseState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.models.Shape

    @HiltViewModel
    class RedeemVoucherViewModel @Inject constructor(
        private val repository: RedeemVoucherRepository,
        private val preferenceManager: PreferenceManager
    ) :ViewModel(){

        /**
         * NOTCALLED is the starting value, before any response has updated the status.
         */
        enum class ApiSuccessStatus {
            SUCCESS, FAILED, ERROR, NOTCALLED
        }

        /**
         * Written with .value inside viewModelScope, which runs on the main thread, so observers
         * are notified synchronously.
         */
        val onVoucherCodeUpdate = MutableLiveData(ApiSuccessStatus.NOTCALLED)

        val onResponseFetched =
            MutableLiveData<RedeemCouponResponse>()


        private fun setResponseData(data: RedeemCouponResponse) {
            onResponseFetched.value = data
        }

        /**
         * Each call launches its own collection. If calls overlap, they write to the same LiveData
         * and whichever response arrives last wins.
         */
        fun redeemCouponCode(voucherCode: String) {
            viewModelScope.launch {
                val redeemCouponRequest = RedeemCouponRequest(coupon_code = voucherCode)
                repository.redeemCouponCode(redeemCouponRequest).collect {
                    when(it){
                        is ResponseState.Failed ->{

                        }
                        is ResponseState.Error ->{
                            // Only a 404 Error changes the status. Any other Error code is
                            // ignored.
                            if(it.code==404) {
                                Log.i("apiresponse", "api-404")
                                onVoucherCodeUpdate.value = ApiSuccessStatus.ERROR
                            }
                        }
                        is ResponseState.Loading ->{

                        }
                        is ResponseState.Success ->{
                            // A null or empty status leaves both LiveData values unchanged. A
                            // status other than "failed" or "success", such as "pending", still
                            // stores the response but keeps the previous status.
                            if(!it.data.status.isNullOrEmpty()){
                                if(it.data.status=="failed") {
                                    Log.i("apiresponse", "api-failed")
                                    onVoucherCodeUpdate.value = ApiSuccessStatus.FAILED
                                }
                                if(it.data.status=="success") {
                                    Log.i("apiresponse", "api-success")
                                    onVoucherCodeUpdate.value = ApiSuccessStatus.SUCCESS
                                }
                                // This runs after the status is set. An observer of
                                // onVoucherCodeUpdate that reads onResponseFetched inside its
                                // callback will therefore see the previous response.
                                setResponseData(it.data)

                            }
                        }
                        else -> {}
                    }
                }
            }

        }

        /**
         * Idle means no confetti is showing. Started carries the particle configuration for the
         * view to play.
         */
        sealed class State {
            object Idle : State()
            class Started(val party: List<Party>) : State()
        }

        /**
         * Mutable only inside the ViewModel and exposed read-only as state.
         */
        private val _state = MutableLiveData<State>(State.Idle)
        val state: LiveData<State> = _state
        /**
         * Every call sets a new Started instance, so observers fire again even when the same
         * preset is repeated.
         */
        fun festive() {
            _state.value = State.Started(Presets.festive())
        }
        fun explode() {
            _state.value = State.Started(Presets.explode())
        }

        fun parade(coinDrawable: Shape.DrawableShape) {
            _state.value = State.Started(Presets.parade())
        }

        fun rain(coinDrawable: Shape.DrawableShape) {
            // Only rain passes the drawable on to its preset.
            _state.value = State.Started(Presets.rain(coinDrawable))
        }

        /**
         * Resetting to Idle lets the view drop the finished animation before the next Started
         * arrives.
         */
        fun ended() {
            _state.value = State.Idle
        }
    }

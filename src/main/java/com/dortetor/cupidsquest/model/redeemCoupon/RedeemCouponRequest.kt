/*
 * Gson body sending one nullable coupon code under JSON key coupon_code.
 */
package com.dortetor.cupidsquest.model.redeemCoupon

import com.google.gson.annotations.SerializedName

data class RedeemCouponRequest(
    @SerializedName("coupon_code")
    var coupon_code: String? = null
)

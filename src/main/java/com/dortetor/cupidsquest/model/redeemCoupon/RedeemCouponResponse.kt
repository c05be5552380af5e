/*
 * Gson-mapped coupon redemption reply with code, status, description and coins; each field
 * defaults to null when its key is missing.
 */
package com.dortetor.cupidsquest.model.redeemCoupon

import com.google.gson.annotations.SerializedName

data class RedeemCouponResponse(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("coins")
    var coins: Int? = null
)

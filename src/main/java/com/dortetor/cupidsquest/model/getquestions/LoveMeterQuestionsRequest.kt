/*
 * Wraps a nullable, mutable coupon code that Gson maps to the key coupon_code.
 */
package com.dortetor.cupidsquest.model.getquestions

import com.google.gson.annotations.SerializedName

data class LoveMeterQuestionsRequest (

    @SerializedName("coupon_code")
    var coupon_code: String? = null
)

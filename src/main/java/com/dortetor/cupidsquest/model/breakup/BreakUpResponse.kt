/*
 * Holds status fields plus a Breakup; breakup stays null when the answer carries none.
 */
package com.dortetor.cupidsquest.model.breakup

import com.google.gson.annotations.SerializedName

data class BreakUpResponse(
    @SerializedName("code") var code: Int? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("breakup") var breakup: Breakup? = null
)

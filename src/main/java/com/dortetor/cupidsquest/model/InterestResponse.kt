/*
 * Holds the interests list with code, status and description; if the interests key is missing, the
 * list stays at its empty default.
 */
package com.dortetor.cupidsquest.model

import com.google.gson.annotations.SerializedName

data class InterestResponse(
    @SerializedName("code") var code: Int? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("interests") var interests: List<Interests> = listOf()
)

/*
 * Holds status fields plus user, a string the server returns, which is null when absent.
 */
package com.dortetor.cupidsquest.model.likeDislike

import com.google.gson.annotations.SerializedName

data class ResponseDislike(
    @SerializedName("code") var code: Int? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("user") var user: String? = null
)

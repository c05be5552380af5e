/*
 * A status-only answer with code, status and description, each null when absent.
 */
package com.dortetor.cupidsquest.model.signOut

import com.google.gson.annotations.SerializedName

data class SignOutResponse(
    @SerializedName("code") var code: Int? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("description") var description: String? = null
)

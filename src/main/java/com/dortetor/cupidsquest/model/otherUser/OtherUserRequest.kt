/*
 * Gson body carrying one nullable string under the JSON key otherUser.
 */
package com.dortetor.cupidsquest.model.otherUser

import com.google.gson.annotations.SerializedName

data class OtherUserRequest(
    @SerializedName("otherUser")
    var otherUser: String? = null
)

package com.dortetor.cupidsquest.model.responseData

import com.dortetor.cupidsquest.model.edit.PartnerPreference
import com.dortetor.cupidsquest.model.responseLike.User
import com.google.gson.annotations.SerializedName

/**
 * Answer of user/signin, user/signup and PATCH user/profile.
 */
data class ResponseUser(
    @SerializedName("code") var code: Int? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("user") var user: User? = null,
    @SerializedName("userDetail") var userDetail: UserDetail? = null,
    @SerializedName("partnerPreference") var partnerPreference: PartnerPreference? = null,
    @SerializedName("images") var images: ArrayList<Images> = arrayListOf()
)

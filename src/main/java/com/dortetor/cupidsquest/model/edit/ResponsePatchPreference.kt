/*
 * Maps the reply to a preference edit: code, status and description, plus the saved preference,
 * which defaults to an empty one.
 */
package com.dortetor.cupidsquest.model.edit

import com.google.gson.annotations.SerializedName

data class ResponsePatchPreference(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("partnerPreference")
    var partnerPreference: PartnerPreference = PartnerPreference()
)

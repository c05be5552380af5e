/*
 * Wraps the criteria under a partnerPreference JSON key, defaulting to an empty criteria object.
 */
package com.dortetor.cupidsquest.model.edit

import com.google.gson.annotations.SerializedName

data class PreferenceEditRequest(
    @SerializedName("partnerPreference")
    var partnerPreference: PartnerPreferenceRequest = PartnerPreferenceRequest()
)

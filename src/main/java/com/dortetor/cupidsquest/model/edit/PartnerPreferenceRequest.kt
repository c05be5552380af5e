/*
 * Carries just the editable age, distance and gender criteria, without the id, user or timestamp
 * fields.
 */
package com.dortetor.cupidsquest.model.edit

import com.google.gson.annotations.SerializedName

data class PartnerPreferenceRequest(
    @SerializedName("age")
    var age: String? = null,
    @SerializedName("distance")
    var distance: Int? = null,
    @SerializedName("gender")
    var gender: Int? = null
)

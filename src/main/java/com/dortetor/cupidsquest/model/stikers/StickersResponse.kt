/*
 * Gson fills these fields from the response keys, and a missing stickers key leaves an empty list
 * rather than null.
 */
package com.dortetor.cupidsquest.model.stikers

import com.google.gson.annotations.SerializedName

data class StickersResponse(
    @SerializedName("code") var code: Int? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("stickers") var stickers: List<Sticker> = listOf()
)

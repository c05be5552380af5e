/*
 * Gson fills these fields from the response's code, status, description and stickerPacks keys, and
 * a key missing from the JSON leaves its field null.
 */
package com.dortetor.cupidsquest.model.stikers

import com.google.gson.annotations.SerializedName

data class StickerPacksResponse(
    @SerializedName("code") var code: Int? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("stickerPacks") var stickerPacks: List<StickerPacks>? = null
)

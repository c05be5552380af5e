package com.dortetor.cupidsquest.model.stikers

import com.google.gson.annotations.SerializedName

/**
 * Body of POST sticker/list: the ids of the sticker packs whose stickers are wanted.
 */
data class Ids(
    @SerializedName("ids") val ids: ArrayList<String>
)

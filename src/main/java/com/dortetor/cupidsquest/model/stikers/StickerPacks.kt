package com.dortetor.cupidsquest.model.stikers

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A sticker pack and its price in coins, stored in the sticker_packs table; purchased is kept only
 * locally.
 */
@Entity(tableName = "sticker_packs")
data class StickerPacks(
    @SerializedName("createdAt") val createdAt: Long? = null,
    @SerializedName("updatedAt") val updatedAt: Long? = null,
    @PrimaryKey
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("coins") val coins: Int? = null,
    val purchased: Boolean = false
)

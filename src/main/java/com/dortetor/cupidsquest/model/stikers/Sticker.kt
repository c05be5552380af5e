package com.dortetor.cupidsquest.model.stikers

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * One sticker of a pack (stickerPack is the pack's id), stored in the sticker table.
 */
@Entity(tableName = "sticker")
data class Sticker(
    @SerializedName("createdAt") val createdAt: Long? = null,
    @SerializedName("updatedAt") val updatedAt: Long? = null,
    @PrimaryKey
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("stickerPack") val stickerPack: String? = null
)

package com.dortetor.cupidsquest.model.responseData

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A stored photo of the user or the partner (user is the owner's user id), in the images table.
 */
@Entity(tableName = "images")
data class Images(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("userId") val userId: Int? = null,
    @SerializedName("uploadBy") val uploadBy: String? = null,
    @PrimaryKey
    @SerializedName("url") val url: String = "",
    @SerializedName("thumbnailUrl") val thumbnailUrl: String? = null,
    @SerializedName("isPrimary") val primary: Boolean? = null,
    @SerializedName("position") val position: Int? = null,
    @SerializedName("user") val user: String? = null
) {
    val isPrimary: Boolean? get() = primary
}

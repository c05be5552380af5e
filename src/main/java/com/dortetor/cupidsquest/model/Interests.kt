package com.dortetor.cupidsquest.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * One interest from GET interests, stored in the interests table; selected is kept only locally.
 */
@Entity(tableName = "interests")
data class Interests(
    @SerializedName("createdAt") val createdAt: Long? = null,
    @SerializedName("updatedAt") val updatedAt: Long? = null,
    @PrimaryKey
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("icon") val icon: String = "",
    val selected: Boolean = false
)

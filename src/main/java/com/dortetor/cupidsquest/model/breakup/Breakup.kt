package com.dortetor.cupidsquest.model.breakup

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A break-up between two users; breakupIn is the end time in epoch seconds. Stored in the breakup
 * table.
 */
@Entity(tableName = "breakup")
data class Breakup(
    @SerializedName("createdAt") val createdAt: Long? = null,
    @SerializedName("updatedAt") val updatedAt: Long? = null,
    @PrimaryKey
    @SerializedName("id") val id: String = "",
    @SerializedName("breakupIn") val breakupIn: Long? = null,
    @SerializedName("partner") val partner: String? = null,
    @SerializedName("user") val user: String? = null
)

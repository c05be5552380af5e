/*
 * Declares the suspend Room operations on partner_profile: an insert that replaces any clashing
 * row, a read of one stored profile, a token lookup by id, and a wipe of every row.
 */
package com.dortetor.cupidsquest.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dortetor.cupidsquest.model.myMatches.Profile

/**
 * The matched partner's profile (partner_profile).
 */
@Dao
interface PartnerProfileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(profile: Profile)

    @Query("SELECT * FROM partner_profile")
    suspend fun getPartnerInfo(): Profile

    @Query("SELECT token FROM partner_profile WHERE id = :id")
    suspend fun getToken(id: String): String

    @Query("DELETE FROM partner_profile")
    suspend fun delete()
}

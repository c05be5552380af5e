package com.dortetor.cupidsquest.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dortetor.cupidsquest.model.Interests

/**
 * The interests offered at sign-up and which of them the user picked (interests).
 */
@Dao
interface InterestsDao {
    @Query("SELECT * FROM interests")
    suspend fun getAllInterests(): List<Interests>

    @Query("SELECT id FROM interests WHERE selected = 1")
    suspend fun getSelectedInterests(): List<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllInterests(interests: List<Interests>)

    /**
     * Makes exactly the given ids the selected ones.
     */
    @Query("UPDATE interests SET selected = (id IN (:ids))")
    suspend fun updateSelectedInterests(ids: ArrayList<String>)
}

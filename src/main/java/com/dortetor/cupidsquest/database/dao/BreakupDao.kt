/*
 * Declares Room access to the breakup table: a suspending upsert of one Breakup and a suspending
 * delete of all its rows.
 */
package com.dortetor.cupidsquest.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dortetor.cupidsquest.model.breakup.Breakup

/**
 * The running break-up (breakup).
 */
@Dao
interface BreakupDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(breakup: Breakup)

    @Query("DELETE FROM breakup")
    suspend fun delete()
}

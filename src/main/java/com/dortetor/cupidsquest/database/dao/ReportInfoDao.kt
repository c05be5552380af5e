/*
 * Declares two suspend Room operations on report_info: read every stored row as a list, and write
 * a whole list, replacing any row it clashes with.
 */
package com.dortetor.cupidsquest.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dortetor.cupidsquest.model.matchesResponse.ReportInfo

/**
 * The report reasons fetched at start (report_info).
 */
@Dao
interface ReportInfoDao {
    @Query("SELECT * FROM report_info")
    suspend fun getAllReports(): List<ReportInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllReports(list: List<ReportInfo>)
}

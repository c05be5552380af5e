/*
 * Declares Room access to the images table: a batch upsert, reading all rows or only those
 * matching the user column, and deleting rows by user, by url or all at once.
 */
package com.dortetor.cupidsquest.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dortetor.cupidsquest.model.responseData.Images

/**
 * Stored photos of the user and the partner (images), one row per url.
 */
@Dao
interface ImagesInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(images: List<Images>)

    @Query("SELECT * FROM images")
    suspend fun getImageInfo(): List<Images>

    @Query("SELECT * FROM images WHERE user = :userId")
    suspend fun getImageInfoByUser(userId: String): List<Images>

    @Query("DELETE FROM images WHERE user = :user")
    suspend fun deleteImagesByUser(user: String)

    @Query("DELETE FROM images")
    suspend fun delete()

    @Query("DELETE FROM images")
    suspend fun clearImages()

    /**
     * Not suspending, so it blocks the calling thread.
     */
    @Query("DELETE FROM images WHERE url = :url")
    fun deleteImages(url: String)
}

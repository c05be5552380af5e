/*
 * Declares suspend Room operations on the sticker table: write a batch that replaces clashing
 * rows, read the stickers whose stickerPack equals a given id, and delete every row.
 */
package com.dortetor.cupidsquest.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dortetor.cupidsquest.model.stikers.Sticker

/**
 * The stickers of the bought packs (sticker).
 */
@Dao
interface StickerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(stickers: List<Sticker>)

    @Query("SELECT * FROM sticker WHERE stickerPack = :packId")
    suspend fun getStickers(packId: String): List<Sticker>

    @Query("DELETE FROM sticker")
    suspend fun delete()
}

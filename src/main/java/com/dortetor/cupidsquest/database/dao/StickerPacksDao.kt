package com.dortetor.cupidsquest.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dortetor.cupidsquest.model.stikers.StickerPacks

/**
 * The sticker packs and which of them were bought (sticker_packs).
 */
@Dao
interface StickerPacksDao {
    /**
     * OR IGNORE keeps the purchased flag of packs already stored when the list is fetched again.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(stickerPacks: List<StickerPacks>)

    @Query("SELECT * FROM sticker_packs")
    suspend fun getAllStickerPacks(): List<StickerPacks>

    @Query("UPDATE sticker_packs SET purchased = :purchased WHERE id = :id")
    suspend fun updatePurchased(id: String, purchased: Boolean)

    @Query("DELETE FROM sticker_packs")
    suspend fun delete()
}

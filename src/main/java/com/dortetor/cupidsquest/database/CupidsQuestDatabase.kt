/*
 * Declares the Room database over nine entity tables at schema version 1, with one abstract
 * accessor per DAO. Callers reach the tables only through these DAOs, and each accessor returns a
 * single shared instance per database object.
 */
package com.dortetor.cupidsquest.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dortetor.cupidsquest.database.dao.BreakupDao
import com.dortetor.cupidsquest.database.dao.ImagesInfoDao
import com.dortetor.cupidsquest.database.dao.InterestsDao
import com.dortetor.cupidsquest.database.dao.PartnerProfileDao
import com.dortetor.cupidsquest.database.dao.ReportInfoDao
import com.dortetor.cupidsquest.database.dao.StickerDao
import com.dortetor.cupidsquest.database.dao.StickerPacksDao
import com.dortetor.cupidsquest.database.dao.ThemesDao
import com.dortetor.cupidsquest.database.dao.UserInfoDao
import com.dortetor.cupidsquest.model.Interests
import com.dortetor.cupidsquest.model.breakup.Breakup
import com.dortetor.cupidsquest.model.db.UserInfo
import com.dortetor.cupidsquest.model.matchesResponse.ReportInfo
import com.dortetor.cupidsquest.model.myMatches.Profile
import com.dortetor.cupidsquest.model.responseData.Images
import com.dortetor.cupidsquest.model.stikers.Sticker
import com.dortetor.cupidsquest.model.stikers.StickerPacks
import com.dortetor.cupidsquest.model.themes.Theme
import com.dortetor.cupidsquest.utils.Converters

/**
 * The app's local store. No annotation processor runs: CupidsQuestDatabase_Impl, which Room finds
 * by name, creates the tables, and each DAO's _Impl holds its SQL.
 */
@Database(
    entities = [UserInfo::class, Theme::class, Interests::class, Images::class, Profile::class,
        ReportInfo::class, Breakup::class, StickerPacks::class, Sticker::class],
    version = 1,
    exportSchema = false
)
/**
 * Registers Converters for every entity and DAO in this database, so any field whose type SQLite
 * cannot store directly goes through its conversion methods.
 */
@TypeConverters(Converters::class)
abstract class CupidsQuestDatabase : RoomDatabase() {
    /**
     * Each accessor is implemented in CupidsQuestDatabase_Impl with double-checked locking, so
     * every call on one database instance returns the same DAO object.
     */
    abstract fun userInfoDao(): UserInfoDao
    abstract fun themesDao(): ThemesDao
    abstract fun interestsDao(): InterestsDao
    abstract fun imagesInfoDao(): ImagesInfoDao
    abstract fun partnerProfileDao(): PartnerProfileDao
    abstract fun reportInfoDao(): ReportInfoDao
    abstract fun breakupDao(): BreakupDao
    abstract fun stickerPacksDao(): StickerPacksDao
    abstract fun stickerDao(): StickerDao
}

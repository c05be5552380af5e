/*
 * Hilt module that builds the single Room database for the app and exposes each of its DAOs. Every
 * DAO provider takes the database as a dependency, so Dagger creates the database before any DAO,
 * and all DAOs work on that same database. All providers are @Singleton in SingletonComponent, so
 * each is built once per component.
 */
package com.dortetor.cupidsquest.di

import android.content.Context
import androidx.room.Room
import com.dortetor.cupidsquest.database.CupidsQuestDatabase
import com.dortetor.cupidsquest.database.dao.BreakupDao
import com.dortetor.cupidsquest.database.dao.ImagesInfoDao
import com.dortetor.cupidsquest.database.dao.InterestsDao
import com.dortetor.cupidsquest.database.dao.PartnerProfileDao
import com.dortetor.cupidsquest.database.dao.ReportInfoDao
import com.dortetor.cupidsquest.database.dao.StickerDao
import com.dortetor.cupidsquest.database.dao.StickerPacksDao
import com.dortetor.cupidsquest.database.dao.ThemesDao
import com.dortetor.cupidsquest.database.dao.UserInfoDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * File name of the database in the app's private databases folder; changing it opens a fresh,
     * empty database and leaves the old file behind.
     */
    private const val DATABASE_NAME = "cupidsquest.db"

    /**
     * Built with Room's default builder settings, which reject queries on the main thread, so the
     * non-suspend DAO reads must be called from a background thread.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): CupidsQuestDatabase {
        return Room.databaseBuilder(context, CupidsQuestDatabase::class.java, DATABASE_NAME).build()
    }

    @Provides
    @Singleton
    fun provideInterestDao(db: CupidsQuestDatabase): InterestsDao = db.interestsDao()

    @Provides
    @Singleton
    fun provideUserInfoDao(db: CupidsQuestDatabase): UserInfoDao = db.userInfoDao()

    @Provides
    @Singleton
    fun provideImagesDao(db: CupidsQuestDatabase): ImagesInfoDao = db.imagesInfoDao()

    @Provides
    @Singleton
    fun providePartnerProfileDao(db: CupidsQuestDatabase): PartnerProfileDao = db.partnerProfileDao()

    @Provides
    @Singleton
    fun provideThemeDao(db: CupidsQuestDatabase): ThemesDao = db.themesDao()

    @Provides
    @Singleton
    fun provideBreakDao(db: CupidsQuestDatabase): BreakupDao = db.breakupDao()

    @Provides
    @Singleton
    fun provideStickerPacksDao(db: CupidsQuestDatabase): StickerPacksDao = db.stickerPacksDao()

    @Provides
    @Singleton
    fun provideStickerDao(db: CupidsQuestDatabase): StickerDao = db.stickerDao()

    @Provides
    @Singleton
    fun provideReportInfoDao(db: CupidsQuestDatabase): ReportInfoDao = db.reportInfoDao()
}

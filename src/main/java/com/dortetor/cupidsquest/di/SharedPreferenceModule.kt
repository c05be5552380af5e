/*
 * Gives the whole app one SharedPreferences file and one PreferenceManager over it. Both are
 * @Singleton, so every injection shares the same instances and the same stored values.
 */
package com.dortetor.cupidsquest.di

import android.content.Context
import android.content.SharedPreferences
import com.dortetor.cupidsquest.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SharedPreferenceModule {

    /**
     * Renaming this opens a different file, so values saved under the old name are no longer read.
     */
    private const val PREFERENCE_FILE = "cupidsquest_pref"

    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideSessionManager(preferences: SharedPreferences): PreferenceManager {
        return PreferenceManager(preferences)
    }
}

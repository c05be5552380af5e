/*
 * Hilt module in the singleton component that offers the application object under its concrete
 * CupidsQuestApp type.
 */
package com.dortetor.cupidsquest.di

import android.content.Context
import com.dortetor.cupidsquest.app.CupidsQuestApp
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * The application context Hilt holds is the CupidsQuestApp instance itself.
     */
    @Provides
    @Singleton
    fun provideApplication(@ApplicationContext context: Context): CupidsQuestApp {
        // Throws ClassCastException when the application context is not a CupidsQuestApp.
        return context as CupidsQuestApp
    }
}

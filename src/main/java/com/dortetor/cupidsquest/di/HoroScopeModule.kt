/*
 * Builds the horoscope client for the singleton component: a Retrofit on HOROSCOPE_BASE_URL that
 * uses the injected OkHttpClient and Gson, then the HoroscopeInterface proxy that Retrofit creates
 * from it.
 */
package com.dortetor.cupidsquest.di

import com.dortetor.cupidsquest.BuildConfig
import com.dortetor.cupidsquest.network.HoroscopeInterface
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object HoroScopeModule {

    @Provides
    fun provideRetrofitHoroscope(client: OkHttpClient): Retrofit {
        // build() fails if HOROSCOPE_BASE_URL does not end in a slash.
        return Retrofit.Builder()
            .baseUrl(BuildConfig.HOROSCOPE_BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    fun provideHoroscopeService(retrofit: Retrofit): HoroscopeInterface {
        return retrofit.create(HoroscopeInterface::class.java)
    }
}

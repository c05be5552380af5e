package com.dortetor.cupidsquest.di

import com.dortetor.cupidsquest.BuildConfig
import com.dortetor.cupidsquest.network.FcmInterface
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object FcmModule {

    /**
     * Scalars comes first so that sendFcm's raw JSON String body and String reply pass through
     * unchanged; every other body goes through Gson.
     */
    @Provides
    fun provideFcmRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BuildConfig.FCM_BASE_URL)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    fun provideFcmService(retrofit: Retrofit): FcmInterface {
        return retrofit.create(FcmInterface::class.java)
    }
}

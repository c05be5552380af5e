/*
 * Wires the app's HTTP stack for the singleton component. One OkHttpClient provision feeds three
 * Retrofit builders, and retrofit.create turns each Retrofit into a service interface. Two
 * builders point at API_BASE_URL and one at GEOCODE_BASE_URL, and all three read and write bodies
 * with Gson. No method here is scoped, so every injection site gets newly built objects.
 */
package com.dortetor.cupidsquest.di

import com.dortetor.cupidsquest.BuildConfig
import com.dortetor.cupidsquest.network.ApiInterface
import com.dortetor.cupidsquest.network.ApiInterfaceGeocode
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        // Built with OkHttp's defaults, so it has no interceptors and uses the default timeouts.
        return OkHttpClient.Builder().build()
    }

    /**
     * The app's REST API.
     */
    @Provides
    fun provideRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BuildConfig.API_BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * The "test" API the repositories also receive; it is the same REST server.
     */
    @Provides
    fun provideRetrofitTest(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BuildConfig.API_BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    fun provideRetrofitGeoCode(client: OkHttpClient): Retrofit {
        // Set up the same way as the REST builders apart from the base URL, so geocode calls use
        // the same client settings.
        return Retrofit.Builder()
            .baseUrl(BuildConfig.GEOCODE_BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    fun provideApiService(retrofit: Retrofit): ApiInterface {
        // retrofit.create returns a proxy that turns ApiInterface's annotated methods into HTTP
        // calls.
        return retrofit.create(ApiInterface::class.java)
    }

    @Provides
    fun provideApiTest(retrofit: Retrofit): ApiInterface {
        return retrofit.create(ApiInterface::class.java)
    }

    @Provides
    fun provideGeoCodeApiService(retrofit: Retrofit): ApiInterfaceGeocode {
        return retrofit.create(ApiInterfaceGeocode::class.java)
    }
}

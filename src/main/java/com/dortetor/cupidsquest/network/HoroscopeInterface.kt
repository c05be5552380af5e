/*
 * Requests a horoscope by POSTing to the base URL itself, sending sign and day as query
 * parameters.
 */
package com.dortetor.cupidsquest.network

import com.dortetor.cupidsquest.model.horoscope.Horoscope

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface HoroscopeInterface {

    @POST("?")
    suspend fun getHoroscope(
        @Query("sign") sign: String,
        @Query("day") day: String
    ): Response<Horoscope>
}

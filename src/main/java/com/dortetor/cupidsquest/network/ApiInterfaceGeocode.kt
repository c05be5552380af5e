/*
 * Fetches place details for a place_id with a GET, passing the API key as a query parameter.
 */
package com.dortetor.cupidsquest.network

import com.dortetor.cupidsquest.model.geoCode.Geocode

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfaceGeocode {

    @GET("place/details/json")
    suspend fun getGeoLocation(
        @Query("key") key: String,
        @Query("place_id") place_id: String
    ): Response<Geocode>
}

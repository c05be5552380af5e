package com.dortetor.cupidsquest.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface FcmInterface {

    /**
     * The body is a String the caller must already have built as JSON. The header only labels it.
     */
    @POST("send")
    @Headers("Content-Type:application/json")

    suspend fun sendFcm(
        @Body fcm_request: String
    ): Response<String>
}

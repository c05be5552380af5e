package com.dortetor.cupidsquest.network

import com.dortetor.cupidsquest.model.push.PushMessage
import com.dortetor.cupidsquest.model.push.PushResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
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

    /**
     * The same send with a typed message; authKey is the "key=..." server key.
     */
    @POST("send")
    suspend fun sendPush(
        @Header("Authorization") authKey: String,
        @Body pushMessage: PushMessage
    ): PushResponse
}

/*
 * An OkHttp interceptor that forwards each request down the chain and logs the response; a socket
 * timeout is caught, turned into null, and intercept throws anew.
 */
package com.dortetor.cupidsquest.network

import android.util.Log

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Interceptor
import okhttp3.Response

class TimeoutInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The request runs once. A timeout in it is rethrown as a fresh SocketTimeoutException.
        return proceedUnlessTimedOut(chain) ?: throw SocketTimeoutException()
    }

    private fun proceedUnlessTimedOut(chain: Interceptor.Chain): Response? {
        try {
            val response = chain.proceed(chain.request())
            Log.d("TAG", "proceedUnlessTimedOut() => $response")
            return response
        } catch (exception: SocketTimeoutException) {
            return null
        }
    }
}

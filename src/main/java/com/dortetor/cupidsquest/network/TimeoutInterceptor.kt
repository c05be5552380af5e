package com.dortetor.cupidsquest.network

import android.util.Log

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Interceptor
import okhttp3.Response

class TimeoutInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The probe below runs first. A timeout there is rethrown as a fresh
        // SocketTimeoutException, so a caller sees a timeout either way.
        return if (isConnectionTimedOut(chain)) {
            // throw a new SocketTimeoutException
            throw SocketTimeoutException()
        } else  {
            // Runs only after the probe completed, as its own request through the rest of the
            // chain.
            chain.proceed(chain.request())
        }
    }

    private fun isConnectionTimedOut(chain: Interceptor.Chain): Boolean {
        try {
            // Any IOException other than a timeout propagates out of intercept unchanged.
            val response = chain.proceed(chain.request())
            val getTime = response.toString()
            // The probe response is only logged, so it is closed to release its connection.
            response.close()
            Log.d("TAG", "isConnectionTimedOut() => $getTime")
        } catch (exception: SocketTimeoutException) {
            return true
        }
        return false
    }
}

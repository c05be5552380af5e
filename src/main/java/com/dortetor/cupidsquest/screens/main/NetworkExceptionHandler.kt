/*
 * Handles uncaught exceptions of any coroutine it is installed in by logging them at debug level
 * under the Network tag, doing nothing else.
 */
package com.dortetor.cupidsquest.screens.main

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * ExceptionHandler for coroutines that take care of network
 * exceptions
 */
class NetworkExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.d("Network", "Caught $exception")
    }
}

/*
 * Request states for the UI: not started, loading, Success with data, Failed with a message, or
 * Error with a code.
 */
package com.dortetor.cupidsquest.utils

sealed class API_UI_STATE<out T> {
    class NotInit<T>() : API_UI_STATE<T>()
    class Loading<T>() : API_UI_STATE<T>()
    data class Success<T>(val data: T) : API_UI_STATE<T>()
    data class Failed<T>(val message: String) : API_UI_STATE<T>()
    data class Error<T>(val code: Int) : API_UI_STATE<T>()
}

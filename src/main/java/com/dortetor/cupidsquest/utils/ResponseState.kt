/*
 * Sealed request state; Idle and Errors extend ResponseState<Nothing>, which the out T variance
 * lets stand for any ResponseState<T>.
 */
package com.dortetor.cupidsquest.utils

sealed class ResponseState<out T> {
    data class Loading<T>(val message:String):ResponseState<T>()
    data class Success<T>(val data:T):ResponseState<T>()
    data class Failed<T>(val message: String):ResponseState<T>()
    data class Error<T>(val code:Int):ResponseState<T>()
    object Idle : ResponseState<Nothing>()
    data class Errors(val error: Any?, val code: Int?) : ResponseState<Nothing>()
}

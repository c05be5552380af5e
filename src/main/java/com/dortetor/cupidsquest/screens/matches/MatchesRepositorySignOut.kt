/*
 * Turns a sign-out error into a Failed state holding its message; a Throwable without a message
 * throws instead.
 */
package com.dortetor.cupidsquest.screens.matches

import com.dortetor.cupidsquest.model.signOut.SignOutResponse
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ResponseState<SignOutResponse>>.signOutFailure(it: Throwable) {
	emit(ResponseState.Failed(it.message!!))
}

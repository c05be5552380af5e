/*
 * Each collection emits Loading, posts the like with the stored token, then emits Success or
 * Failed.
 */
package com.dortetor.cupidsquest.screens.matches

import com.dortetor.cupidsquest.model.otherUser.OtherUserRequest
import com.dortetor.cupidsquest.model.responseLike.ResponseLike
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

fun MatchesRepository.updateLikes(otherUserRequest: OtherUserRequest): Flow<ResponseState<ResponseLike>> = flow {

    emit(ResponseState.Loading("Loading"))

    val jsonObject = JSONObject()
    jsonObject.put("otherUser", otherUserRequest.otherUser)

    val response = apiInterface.likesProfile(token = preferenceManager.token, otherUserRequest)
    if (response.isSuccessful) {
        // A success with no body emits nothing more, so Loading stays the final state.
        response.body()?.let { emit(ResponseState.Success(it)) }
    } else {
        // Failed carries the HTTP status message rather than the error body that updateDislikes
        // reports.
        emit(ResponseState.Failed(response.message()))
    }
}

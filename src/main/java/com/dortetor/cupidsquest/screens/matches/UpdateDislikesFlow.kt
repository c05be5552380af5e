/*
 * Each collection emits Loading, posts the dislike with the stored token, then emits Success with
 * the body or Failed with the error body text.
 */
package com.dortetor.cupidsquest.screens.matches

import com.dortetor.cupidsquest.model.likeDislike.ResponseDislike
import com.dortetor.cupidsquest.model.otherUser.OtherUserRequest
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

fun MatchesRepository.updateDislikes(otherUserRequest: OtherUserRequest): Flow<ResponseState<ResponseDislike>> = flow {

    emit(ResponseState.Loading("Loading"))

    val jsonObject = JSONObject()
    jsonObject.put("otherUser", otherUserRequest.otherUser)

    val response = apiInterface.disLikesProfile(token = preferenceManager.token, otherUserRequest)
    if (response.isSuccessful) {
        // A success with no body emits nothing more, so Loading stays the final state.
        response.body()?.let { emit(ResponseState.Success(it)) }
    } else {
        // When there is no error body, the chained toString yields the text "null".
        emit(ResponseState.Failed(response.errorBody()?.string().toString()))
    }
}

/*
 * Sends a push notification about a like to the other user's device through the FCM interface. It
 * emits Loading, then Success with the response body string or Failed.
 */
package com.dortetor.cupidsquest.screens.matches

import com.google.gson.Gson
import com.dortetor.cupidsquest.model.responseLike.ResponseLike
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun FlowCollector<ResponseState<String>>.sendPushNotification(
	repository: MatchesRepository,
	responseLike: ResponseLike
) {
	emit(ResponseState.Loading("Loading"))
	val body = JSONObject()
		.put("title", "HIGH")
		.put("body", "Test")
		.put("mutable_content", true)
		.put("sound", "Tri-tone")
	// Gson serializes the like and the result is parsed back, so it nests under data as an object
	// rather than a string; a null otherUser or profile throws.
	val message = JSONObject()
		.put("content_available", true)
		.put("tag", "bbcream_chat")
		.put("priority", "HIGH")
		.put("data", JSONObject(Gson().toJson(responseLike)))
		.put("to", responseLike.otherUser!!.profile!!.fcmToken)
		.put("notification", body)
	// The whole message is sent as one JSON string.
	val response = repository.fcmInterface.sendFcm(message.toString())
	if (response.isSuccessful && response.body() != null) {
		emit(ResponseState.Success(response.body()!!))
	} else {
		emit(ResponseState.Failed(response.errorBody()?.string().toString()))
	}
}

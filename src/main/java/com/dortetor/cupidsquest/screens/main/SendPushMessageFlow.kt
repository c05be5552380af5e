/*
 * Builds a push-message JSON payload from title, body and target, sends it through the view
 * model's fcm client, and reports to the collector as Loading, then either Success or Failed.
 */
package com.dortetor.cupidsquest.screens.main

import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class SendPushMessageFlow(
    private val title: String,
    private val body: String,
    private val to: String,
    private val model: MainActivityViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<String>>) {

        // Loading is emitted before the payload is built or sent.
        collector.emit(ResponseState.Loading("Loading"))

        val information = JSONObject()
        val notification = JSONObject()
        notification.put("title", title)
        notification.put("body", body)
        notification.put("mutable_content", true)
        notification.put("sound", "notification.wav")
        val data = JSONObject()
        data.put("title", title)
        data.put("body", body)
        data.put("badge", body)
        data.put("sound", "default")
        data.put("tag", "bbcream_chat")


        information.put("content_available", true)
        information.put("tag", "bbcream_chat")
        information.put("priority", "HIGH")
        information.put("data", data)
        information.put("to", to)
        information.put("notification", notification)

        val response = model.fcm.sendFcm(information.toString())

        // The raw response body is the success value; an unsuccessful response or a null body both
        // fall through to Failed.
        if (response.isSuccessful) {
            val responseBody = response.body()
            if (responseBody != null) {
                collector.emit(ResponseState.Success(responseBody))
                return
            }
        }
        // The error body text becomes the Failed message; with no error body the message is the
        // string null.
        collector.emit(ResponseState.Failed("${response.errorBody()?.string()}"))

    }
}

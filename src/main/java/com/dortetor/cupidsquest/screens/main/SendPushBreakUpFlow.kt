/*
 * Builds an FCM message as JSON and sends it through the view model's fcm client, reporting to the
 * given collector. The collector first receives Loading, then either Success with the response
 * body or Failed with the error body text.
 */
package com.dortetor.cupidsquest.screens.main

import com.google.gson.Gson
import com.dortetor.cupidsquest.model.breakup.Breakup
import com.dortetor.cupidsquest.utils.ResponseState

import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONObject

class SendPushBreakUpFlow(
    private val title: String,
    private val body: String,
    private val breakup: Breakup? = null,
    private val breakUpStatus: Boolean,
    private val to: String,
    private val viewModel: MainActivityViewModel
) {

    suspend operator fun invoke(
        collector: FlowCollector<ResponseState<String>>
    ) {
        collector.emit(ResponseState.Loading("Loading"))

        var notification = JSONObject()
            .put("title", title)
            .put("body", body)
            .put("mutable_content", true)
            .put("sound", "Tri-tone")

        var data = JSONObject()
        val breakUpObj = breakup?.let { JSONObject(Gson().toJson(it)) }
        // The Gson-serialized breakup is attached only when breakUpStatus is true. If breakup is
        // null, JSONObject.put with null removes the key, so no "breakup" entry appears.
        if (breakUpStatus) {
            data = data.put("breakup", breakUpObj)
        }
        // breakupStatus is written in every case, whether true or false.
        data = data.put("breakupStatus", breakUpStatus)

        var jsonSend = JSONObject()
            .put("content_available", true)
            .put("tag", "bbcream_chat")
            .put("priority", "HIGH")
            .put("data", data)
            .put("to", to)
            .put("notification", notification)


        val fcmApiResult =
            viewModel.fcm.sendFcm(jsonSend.toString())
        // A successful response with a null body falls through to Failed. Its error body is then
        // null, so the message becomes the text "null".
        if (fcmApiResult.isSuccessful) {
            val data = fcmApiResult.body()
            data?.let {
                collector.emit(ResponseState.Success(it))
                return
            }
        }
        collector.emit(ResponseState.Failed(fcmApiResult.errorBody()?.string().toString()))
    }
}

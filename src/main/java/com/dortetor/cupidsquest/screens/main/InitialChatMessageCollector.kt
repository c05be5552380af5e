/*
 * Loads the first batch of chat messages into the view model, then starts listening for new ones.
 * Error, Failed and Loading do nothing, so listenMessage is never reached when the first load
 * fails.
 */
package com.dortetor.cupidsquest.screens.main

import android.util.Log
import com.dortetor.cupidsquest.model.chat.ChatMessage
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

class InitialChatMessageCollector(private val viewModel: MainActivityViewModel) :
    FlowCollector<ResponseState<List<ChatMessage>>> {
    override suspend fun emit(value: ResponseState<List<ChatMessage>>) {
        when (value) {
            is ResponseState.Error -> {

            }
            is ResponseState.Failed -> {

            }
            is ResponseState.Loading -> {

            }
            is ResponseState.Success -> {
                Log.d("Mes", "Begin")
                // Messages are appended to the existing list, which must be non-null. The holder's
                // value is not reassigned, so this line alone triggers no change notification.
                viewModel.messages.value!!.addAll(value.data.toMutableList());
                Log.d("Mes", "End")
                viewModel.listenMessage();
            }
            else -> {}
        }
    }
}

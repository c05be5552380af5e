/*
 * Emits a loading state, then fetches one page of chat messages for a conversation and emits the
 * page as a success.
 */
package com.dortetor.cupidsquest.screens.main

import com.dortetor.cupidsquest.model.chat.ChatMessage
import com.dortetor.cupidsquest.utils.ChatMessageState
import com.dortetor.cupidsquest.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseState<List<ChatMessage>>>.emitChatMessages(
    lastKey: String?,
    mainRepository: MainRepository,
    conversationId: String
) {
    emit(ResponseState.Loading("Loading"))
    // A null lastKey asks for the first page by conversation; otherwise lastKey alone picks the
    // page and conversationId goes unused.
    val messages = if (lastKey == null) {
        mainRepository.getFirstMessage(conversationId)
    } else {
        mainRepository.getMessage(lastKey)
    }

    // Any other result emits nothing after Loading.
    if (messages is ChatMessageState.Success) {
        emit(ResponseState.Success(messages.snapshot))
    }
}

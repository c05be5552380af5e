package com.dortetor.cupidsquest.utils

import com.dortetor.cupidsquest.model.chat.ChatMessage
import com.google.firebase.database.DatabaseError

/**
 * Result of a one-shot read of chat messages.
 */
sealed class ChatMessageState {
    data class Success(val snapshot: List<ChatMessage>) : ChatMessageState()
    data class Error(val databaseError: DatabaseError) : ChatMessageState()
}

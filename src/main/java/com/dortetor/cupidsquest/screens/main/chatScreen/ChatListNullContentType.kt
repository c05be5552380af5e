package com.dortetor.cupidsquest.screens.main.chatScreen

import com.dortetor.cupidsquest.model.chat.ChatMessage

/**
 * Content-type provider that returns null for every index, but still throws when the index is out
 * of range.
 */
class ChatListNullContentType (
    private val items: List<ChatMessage>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Item is looked up only for the bounds check; no content type is used
        items[index]
        return null
    }
}

/*
 * Turns a key function of index and message into an index-only function, looking up the message in
 * items on each call.
 */
package com.dortetor.cupidsquest.screens.main.chatScreen

import com.dortetor.cupidsquest.model.chat.ChatMessage

class ChatListKeyLambda (
    private val key: (Int, ChatMessage) -> Any,
    private val items: List<ChatMessage>
): (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}

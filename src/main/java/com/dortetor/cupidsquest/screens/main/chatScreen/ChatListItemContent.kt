/*
 * Builds the row content for a lazy chat list: for each index it takes the message, may emit date
 * headers, and draws it with a send-side or receive-side composable chosen by type. Messages whose
 * fromID equals userToken use the send variants. Other messages use the receive variants and, if
 * unread, pass their messageID to updateReadStatus.
 */
package com.dortetor.cupidsquest.screens.main.chatScreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.dortetor.cupidsquest.model.chat.ChatMessage

/**
 * Returns a lambda for a lazy list to use as item content; items and messages are both read at the
 * same index, so both must cover every index the list asks for.
 */
fun ChatListItemContent(
    items: List<ChatMessage>,
    messages: List<ChatMessage>,
    userToken: String,
    onImageClickPic: (String) -> Unit,
    onVideoPlayClickPic: (String) -> Unit,
    updateReadStatus: (String) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val message = items[index]

        // Date Header
        val prevMessage = messages.getOrNull(index - 1)
        if (prevMessage != null && prevMessage.messageDate != message.messageDate) {
            // A header is drawn only when the previous message's date differs; index 0 has no
            // previous message, so it never gets one here.
            getDatesView(prevMessage.timestamp!!)
        }

        if (userToken == messages[index].fromID) { // my message
            // Any type other than sticker, video or photo falls through to the text composable.
            when (messages[index].type) {
                "sticker" -> chatStickerSend(messages[index])
                "video" -> chatVideoSend(messages[index], onVideoPlayClickPic)
                "photo" -> chatImageSend(messages[index], onImageClickPic)
                else -> chatMessageSend(messages[index])
            }
        } else { // Other's message
            if (!message.isRead!!) {
                // Mark the message as read
                LaunchedEffect(message) { // Key the effect by message so it only runs once per message
                    // Requires a non-null messageID; once isRead turns true, the branch is skipped
                    // on recomposition and the effect leaves composition.
                    updateReadStatus(message.messageID!!)
                }
            }
            when (messages[index].type) {
                "sticker" -> chatStickerReceive(messages[index])
                "video" -> chatVideoReceive(messages[index], onVideoPlayClickPic)
                "photo" -> chatImageReceive(messages[index], onImageClickPic)
                else -> chatMessageReceive(messages[index])
            }
        }

        // Last message date header
        if (index == messages.size - 1) {
            // The final index also gets a header from its own timestamp; with 5 messages that is
            // index 4.
            getDatesView(message.timestamp!!)
        }
    }

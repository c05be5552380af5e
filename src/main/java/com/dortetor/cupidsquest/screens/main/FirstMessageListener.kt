/*
 * Turns one Firebase value read into a result for a suspended coroutine. Each child of the
 * snapshot becomes a ChatMessage with a formatted date and, for videos, a thumbnail frame. The
 * list is then reversed and passed back through the continuation. A cancelled read resumes the
 * same continuation with an error instead of messages.
 */
package com.dortetor.cupidsquest.screens.main

import android.media.MediaMetadataRetriever
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.dortetor.cupidsquest.model.chat.ChatMessage
import com.dortetor.cupidsquest.utils.ChatMessageState
import com.dortetor.cupidsquest.utils.Utils
import java.util.Calendar
import kotlinx.coroutines.CancellableContinuation

internal class FirstMessageListener(
    private val cancellableContinuation: CancellableContinuation<ChatMessageState>
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        val messages = mutableListOf<ChatMessage>()
        snapshot.children.forEach {
            val value = it.getValue(ChatMessage::class.java)!!
            // The Calendar round trip leaves the millis unchanged, so getDate receives the stored
            // timestamp.
            val dateCalendar = Calendar.getInstance()
            dateCalendar.timeInMillis = value.timestamp!!
            value.messageDate = Utils.getDate(dateCalendar.timeInMillis)
            if (value.type == "video") {
                // Thumbnail is the sync frame closest to the 2 second mark
                val retriever = MediaMetadataRetriever()
                // The content is used as a URI; the empty map adds no request headers.
                retriever.setDataSource(value.content, HashMap())
                value.thumbnailBitmap = retriever.getFrameAtTime(
                    2000000,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                )
                // Each video gets its own retriever, released before the next child is read.
                retriever.release()
            }
            messages.add(value)
        }
        // Reverses the child order, so the snapshot's last child becomes the first list element.
        messages.reverse()
        // The empty lambda is the onCancellation handler, so nothing is cleaned up if the waiting
        // coroutine was already cancelled.
        cancellableContinuation.resume(
            ChatMessageState.Success(messages)
        ) {}
    }

    override fun onCancelled(error: DatabaseError) {
        cancellableContinuation.resume(
            ChatMessageState.Error(
                databaseError = error
            )
        ) {}
    }
}

/*
 * Adapts a Firebase value read to a suspended coroutine that waits for a page of chat messages.
 * Each child is mapped to a ChatMessage, and video messages get a thumbnail. The list is then
 * reversed and resumed as a success. Unlike the date-formatting variant, this listener leaves
 * messageDate untouched. A cancelled read resumes with the database error.
 */
package com.dortetor.cupidsquest.screens.main

import android.media.MediaMetadataRetriever
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.dortetor.cupidsquest.model.chat.ChatMessage
import com.dortetor.cupidsquest.utils.ChatMessageState
import kotlinx.coroutines.CancellableContinuation

internal class MessageListener(
    private val cancellableContinuation: CancellableContinuation<ChatMessageState>
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        val messages = mutableListOf<ChatMessage>()
        snapshot.children.forEach {
            val value = it.getValue(ChatMessage::class.java)!!
            if (value.type == "video") {
                // Thumbnail is the sync frame closest to the 2 second mark
                val retriever = MediaMetadataRetriever()
                // The content string is opened as a URI with no extra headers.
                retriever.setDataSource(value.content, HashMap())
                value.thumbnailBitmap = retriever.getFrameAtTime(
                    2000000,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                )
                retriever.release()
            }
            messages.add(value)
        }
        // The snapshot's last child ends up first in the list.
        messages.reverse()
        // The empty lambda means cancellation needs no cleanup here.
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

/*
 * Connects a Firebase ValueEventListener callback to a suspended coroutine. It resumes the held
 * Continuation with EventResponse.Changed on data or EventResponse.Cancelled on error. A
 * Continuation can be resumed only once, so only the first callback may reach it.
 */
package com.dortetor.cupidsquest.screens.matches

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.dortetor.cupidsquest.utils.EventResponse

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MatchesViewModelValueEventListener(private val continuation: Continuation<EventResponse>) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        continuation.resume(EventResponse.Cancelled(error))
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        continuation.resume(EventResponse.Changed(snapshot))
    }
}

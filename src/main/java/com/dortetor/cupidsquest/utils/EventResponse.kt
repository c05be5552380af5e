/*
 * Wraps a Firebase value read: Changed holds the snapshot that was read, and Cancelled holds the
 * database error.
 */
package com.dortetor.cupidsquest.utils

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

/**
 * Result of a single value read.
 */
sealed class EventResponse {
    data class Changed(val snapshot: DataSnapshot) : EventResponse()
    data class Cancelled(val error: DatabaseError) : EventResponse()
}

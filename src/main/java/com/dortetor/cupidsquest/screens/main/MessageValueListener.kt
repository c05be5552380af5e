/*
 * Handles Firebase Realtime Database value events by writing one debug log line per data change.
 * Cancellations trigger nothing.
 */
package com.dortetor.cupidsquest.screens.main

import android.util.Log

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class MessageValueListener : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        Log.d("onData", "VAL")
    }

    override fun onCancelled(databaseError: DatabaseError) {

    }
}

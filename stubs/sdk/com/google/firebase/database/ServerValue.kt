// Stand-in for Realtime Database server values: TIMESTAMP is replaced by the current time when written.
package com.google.firebase.database

object ServerValue {
    @JvmField
    val TIMESTAMP: Map<String, String> = mapOf(".sv" to "timestamp")
}

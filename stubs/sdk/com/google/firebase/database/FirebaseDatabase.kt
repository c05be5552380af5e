// Stand-in for the Realtime Database: every instance reads and writes the one in-process tree.
package com.google.firebase.database

class FirebaseDatabase private constructor() {

    fun getReference(path: String): DatabaseReference = DatabaseReference(LocalTree.split(path))

    /** The tree lives in memory for the whole process, so there is nothing more to keep. */
    fun setPersistenceEnabled(enabled: Boolean) {}

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}

// Stand-in for a Realtime Database error (the in-process tree never cancels a listener).
package com.google.firebase.database

class DatabaseError internal constructor(val message: String)

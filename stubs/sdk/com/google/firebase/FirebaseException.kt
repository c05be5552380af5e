// Stand-in for Firebase's base exception type.
package com.google.firebase

open class FirebaseException(message: String) : Exception(message)

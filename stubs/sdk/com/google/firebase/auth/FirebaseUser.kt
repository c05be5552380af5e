// Stand-in for Firebase Auth's signed-in user.
package com.google.firebase.auth

class FirebaseUser internal constructor(
    val uid: String,
    val email: String?,
    val phoneNumber: String?
)

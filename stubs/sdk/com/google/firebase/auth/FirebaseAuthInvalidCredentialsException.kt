// Stand-in for Firebase Auth's wrong-credential exception (e.g. a wrong SMS code).
package com.google.firebase.auth

import com.google.firebase.FirebaseException

class FirebaseAuthInvalidCredentialsException(message: String) : FirebaseException(message)

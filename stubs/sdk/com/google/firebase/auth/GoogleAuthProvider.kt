// Stand-in for Firebase Auth's Google provider: turns a Google id token into a credential.
package com.google.firebase.auth

class GoogleAuthProvider private constructor() {
    companion object {
        @JvmStatic
        fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
            AuthCredential("google.com", idToken)
    }
}

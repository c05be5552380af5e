// Stand-in for Firebase Auth's Facebook provider: turns a Facebook access token into a credential.
package com.google.firebase.auth

class FacebookAuthProvider private constructor() {
    companion object {
        @JvmStatic
        fun getCredential(accessToken: String): AuthCredential =
            AuthCredential("facebook.com", accessToken)
    }
}

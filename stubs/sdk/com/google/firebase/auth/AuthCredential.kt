// Stand-in for Firebase Auth's credential type: which provider, and the token or code it carries.
package com.google.firebase.auth

open class AuthCredential internal constructor(
    internal val provider: String,
    internal val token: String?
)

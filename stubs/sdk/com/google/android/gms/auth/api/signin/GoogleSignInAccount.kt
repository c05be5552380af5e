// Stand-in for a Google account returned by Google Sign-In.
package com.google.android.gms.auth.api.signin

class GoogleSignInAccount internal constructor(
    val id: String?,
    val idToken: String?
)

// Stand-in for the Google Sign-In client: the account-picker intent and sign-out.
package com.google.android.gms.auth.api.signin

import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInClient internal constructor() {

    /**
     * No Google activity exists here: the host answers this intent with an activity result, as the
     * account picker would.
     */
    val signInIntent: Intent
        get() = Intent(ACTION_SIGN_IN).setPackage("com.google.android.gms")

    fun signOut(): Task<Void> = Tasks.forResult(null)

    companion object {
        const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    }
}

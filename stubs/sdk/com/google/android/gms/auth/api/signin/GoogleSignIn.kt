// Stand-in for Google Sign-In: the picked account is the one the result names, else the demo account.
package com.google.android.gms.auth.api.signin

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    private const val DEMO_ACCOUNT = "demo.user@example.com"

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient()

    /**
     * Answers as the account picker does: the account name may come in the result
     * (AccountManager.KEY_ACCOUNT_NAME); an empty result picks the device's demo account. The id
     * token carries the email (Base64, URL-safe) after its last dot.
     */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) ?: DEMO_ACCOUNT
        val encoded = Base64.encodeToString(
            email.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        )
        return Tasks.forResult(
            GoogleSignInAccount(
                id = Integer.toHexString(email.hashCode()),
                idToken = "google-id-token.$encoded"
            )
        )
    }
}

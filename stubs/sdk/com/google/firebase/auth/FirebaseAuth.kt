// Stand-in for Firebase Auth: signs in with Google, Facebook or phone credentials; the uid is derived from the account.
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.MessageDigest

class FirebaseAuth private constructor() {

    val currentUser: FirebaseUser?
        get() = signedInUser

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val user = when (credential) {
            is PhoneAuthCredential -> PhoneAuthProvider.redeem(credential)?.let { phoneNumber ->
                FirebaseUser(uidOf("phone", phoneNumber), null, phoneNumber)
            }
            else -> emailOf(credential.token)?.let { email ->
                FirebaseUser(uidOf(credential.provider, email), email, null)
            }
        } ?: return Tasks.forException(
            if (credential is PhoneAuthCredential) {
                FirebaseAuthInvalidCredentialsException(
                    "The SMS verification code used to create the phone auth credential is invalid."
                )
            } else {
                FirebaseAuthInvalidCredentialsException(
                    "The supplied auth credential is malformed or has expired."
                )
            }
        )
        signedInUser = user
        return Tasks.forResult(AuthResult())
    }

    fun signOut() {
        signedInUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @Volatile
        private var signedInUser: FirebaseUser? = null

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance

        /** Tokens made by the Google and Facebook stand-ins end with the account's email, Base64 (URL-safe). */
        private fun emailOf(token: String?): String? {
            val encoded = token?.substringAfterLast('.', "") ?: return null
            return try {
                String(Base64.decode(encoded, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
                    .takeIf { it.contains('@') }
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        /** The same provider and account always give the same 28-character uid. */
        private fun uidOf(provider: String, account: String): String =
            MessageDigest.getInstance("SHA-256").digest("$provider:$account".toByteArray())
                .joinToString("") { "%02x".format(it) }
                .take(28)
    }
}

// Stand-in for Firebase Auth's phone provider: "sends" a 6-digit code (logged and printed) and checks it; a number
// that is not "+" and 8 to 15 digits fails verification.
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.firebase.FirebaseException
import java.security.SecureRandom
import java.util.UUID

class PhoneAuthProvider private constructor() {

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(e: FirebaseException)
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
    }

    class ForceResendingToken internal constructor(internal val verificationId: String)

    private class SentCode(val phoneNumber: String, val code: String)

    companion object {
        private val random = SecureRandom()
        private val sentCodes = HashMap<String, SentCode>()

        @JvmStatic
        fun verifyPhoneNumber(options: PhoneAuthOptions) {
            if (!options.phoneNumber.replace(" ", "").matches(Regex("\\+[0-9]{8,15}"))) {
                Handler(Looper.getMainLooper()).post {
                    options.callbacks.onVerificationFailed(
                        FirebaseAuthInvalidCredentialsException("The format of the phone number provided is incorrect.")
                    )
                }
                return
            }
            val code = String.format("%06d", random.nextInt(1_000_000))
            val verificationId = UUID.randomUUID().toString()
            synchronized(sentCodes) {
                // A resend replaces the code sent before it.
                options.forceResendingToken?.let { sentCodes.remove(it.verificationId) }
                sentCodes[verificationId] = SentCode(options.phoneNumber, code)
            }
            Log.i("PhoneAuth", "SMS code for ${options.phoneNumber}: $code")
            println("PhoneAuth: SMS code for ${options.phoneNumber}: $code")
            Handler(Looper.getMainLooper()).post {
                options.callbacks.onCodeSent(verificationId, ForceResendingToken(verificationId))
            }
        }

        @JvmStatic
        fun getCredential(verificationId: String, code: String): PhoneAuthCredential =
            PhoneAuthCredential(verificationId, code)

        /** The phone number the credential's code was sent to, or null when the code does not match. */
        internal fun redeem(credential: PhoneAuthCredential): String? = synchronized(sentCodes) {
            val sent = sentCodes[credential.verificationId]
            if (sent != null && sent.code == credential.smsCode) {
                sentCodes.remove(credential.verificationId)
                sent.phoneNumber
            } else {
                null
            }
        }
    }
}

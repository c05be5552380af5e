// Stand-in for Firebase Auth's phone credential: a verification id and the SMS code typed for it.
package com.google.firebase.auth

class PhoneAuthCredential internal constructor(
    internal val verificationId: String,
    val smsCode: String?
) : AuthCredential("phone", smsCode)

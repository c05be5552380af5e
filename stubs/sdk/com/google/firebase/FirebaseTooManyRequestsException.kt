// Stand-in for Firebase's quota-exceeded exception.
package com.google.firebase

class FirebaseTooManyRequestsException(message: String) : FirebaseException(message)

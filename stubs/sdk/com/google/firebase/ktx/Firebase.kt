// Stand-in for the Firebase KTX entry object; the auth, database and crashlytics extensions hang on it.
package com.google.firebase.ktx

object Firebase

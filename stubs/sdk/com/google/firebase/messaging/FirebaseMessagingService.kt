// Stand-in for the FCM service base class the app's messaging service extends.
package com.google.firebase.messaging

import android.content.Context
import android.content.Intent
import android.app.Service
import android.os.IBinder

open class FirebaseMessagingService : Service() {

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null

    internal fun attach(context: Context) {
        attachBaseContext(context)
    }
}

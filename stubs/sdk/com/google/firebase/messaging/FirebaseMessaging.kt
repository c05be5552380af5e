// Stand-in for Firebase Cloud Messaging: a locally made token kept per install, and delivery of a push to the app's messaging service.
package com.google.firebase.messaging

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.UUID
import java.util.concurrent.Executors

class FirebaseMessaging private constructor() {

    /** Made on first use and kept in the SharedPreferences file "fcm_stub", so it stays the same per install. */
    val token: Task<String>
        get() {
            val source = TaskCompletionSource<String>()
            background.execute { source.setResult(tokenOf(application())) }
            return source.task
        }

    companion object {
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
        private const val TAG = "FirebaseMessaging"
        private val instance = FirebaseMessaging()
        private val background = Executors.newSingleThreadExecutor()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance

        @JvmStatic
        fun tokenOf(context: Context): String = synchronized(this) {
            val preferences = context.getSharedPreferences("fcm_stub", Context.MODE_PRIVATE)
            preferences.getString("token", null) ?: UUID.randomUUID().toString().also {
                preferences.edit().putString("token", it).commit()
            }
        }

        /**
         * Delivers a data message as FCM does: to the service the manifest registers for
         * com.google.firebase.MESSAGING_EVENT, whose onMessageReceived runs on a background thread.
         */
        @JvmStatic
        fun deliver(context: Context, data: Map<String, String>) {
            val intent = Intent(ACTION_MESSAGING_EVENT).setPackage(context.packageName)
            val serviceName = context.packageManager.queryIntentServices(intent, 0)
                .firstOrNull()?.serviceInfo?.name
            if (serviceName == null) {
                Log.w(TAG, "No service for $ACTION_MESSAGING_EVENT in ${context.packageName}; push dropped")
                return
            }
            val message = RemoteMessage(HashMap(data))
            background.execute {
                val service = Class.forName(serviceName).getDeclaredConstructor()
                    .newInstance() as FirebaseMessagingService
                service.attach(context.applicationContext)
                service.onCreate()
                service.onMessageReceived(message)
                service.onDestroy()
            }
        }

        /** The running app, as FCM finds it without being handed a context. */
        @SuppressLint("PrivateApi")
        private fun application(): Application =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Application
    }
}

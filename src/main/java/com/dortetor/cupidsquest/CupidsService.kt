/*
 * Receives push messages and turns a boolean "breakupStatus" data entry into a value that screens
 * can observe. Each non-empty data payload is logged, wrapped in a JSONObject and read. The result
 * is posted to a LiveData held in the companion object, so observers need no reference to the
 * service.
 */
package com.dortetor.cupidsquest

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONException
import org.json.JSONObject

class CupidsService : FirebaseMessagingService() {

    companion object {
        /**
         * Starts as null, so observers can tell "no message yet" apart from an explicit false.
         * Only this class writes it; everyone else sees the read-only view below.
         */
        private val breakUpInitiated_: MutableLiveData<Boolean> = MutableLiveData<Boolean>(null)
        val breakUpInitiated: LiveData<Boolean> = breakUpInitiated_
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        if (!remoteMessage.data.isEmpty()) {
            try {
                Log.d("DATA", remoteMessage.data.toString())
                Firebase.crashlytics.log(remoteMessage.data.toString())
                val jsonObject = JSONObject(remoteMessage.data)
                // Data map values arrive as strings, and getBoolean also accepts the text "true"
                // or "false". A missing key or any other text throws JSONException.
                val breakupStatus = jsonObject.getBoolean("breakupStatus")
                // postValue is used because this callback is not on the main thread.
                breakUpInitiated_.postValue(breakupStatus)
            } catch (e: JSONException) {
                // Payloads without a readable breakupStatus are ignored
            }
        }
    }
}

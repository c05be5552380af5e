package com.dortetor.cupidsquest.model.push

import com.google.gson.annotations.SerializedName

/**
 * Body of FCM's legacy send: the receiver's token, the shown notification and the data payload.
 */
class PushMessage {
    @SerializedName("to") var to: String? = null
    @SerializedName("notification") var notification: Notification? = null
    @SerializedName("data") var data: PushNotificationData? = null
}

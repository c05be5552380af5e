package com.dortetor.cupidsquest.model.push

import com.dortetor.cupidsquest.model.breakup.Breakup
import com.google.gson.annotations.SerializedName

/**
 * The data payload of a push. CupidsService reads breakupStatus; the break-up travels with it only
 * while the break-up is on, as SendPushBreakUpFlow sends it.
 */
data class PushNotificationData(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("breakup") val breakup: Breakup? = null,
    @SerializedName("breakupStatus") val breakupStatus: Boolean? = null
) {
    companion object {
        fun breakup(breakup: Breakup?, title: String, breakUpStatus: Boolean): PushNotificationData {
            return PushNotificationData(
                title = title,
                breakup = if (breakUpStatus) breakup else null,
                breakupStatus = breakUpStatus
            )
        }

        fun message(id: String, title: String, body: String): PushNotificationData {
            return PushNotificationData(id = id, title = title, body = body)
        }
    }
}

/*
 * Holds the title and body of a push message, each null until set.
 */
package com.dortetor.cupidsquest.model.push

import com.google.gson.annotations.SerializedName

class Notification {
    @SerializedName("title") var title: String? = null
    @SerializedName("body") var body: String? = null
}

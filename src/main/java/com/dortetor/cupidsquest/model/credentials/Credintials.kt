/*
 * Holds a user's typing and online flags, last-online time, push token, picture link and name,
 * mapped to JSON keys through Gson.
 */
package com.dortetor.cupidsquest.model.credentials

import com.google.gson.annotations.SerializedName

data class Credintials(

    @JvmField
    @SerializedName("typing"        ) var typing        : Boolean = false,
    @SerializedName("fcmtoken"      ) var fcmtoken      : String = "",
    @SerializedName("profilePicLink") var profilePicLink: String = "",
    @JvmField
    @SerializedName("online"        ) var online        : Boolean = false,
    @SerializedName("lastOnline"    ) var lastOnline    : Long?   = null,
    @SerializedName("name"          ) var name          : String = ""
)

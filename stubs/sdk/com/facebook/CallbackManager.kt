// Stand-in for the Facebook SDK's callback manager, which holds the login callback registered on it.
package com.facebook

import android.content.Intent

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = Impl()
    }

    /** Login results are handed to [callback] directly, so no activity result is ever pending here. */
    class Impl internal constructor() : CallbackManager {
        internal var callback: FacebookCallback<*>? = null

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
    }
}

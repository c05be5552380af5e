// Stand-in for the Facebook SDK's login manager: a login succeeds at once with the demo account's token.
package com.facebook.login

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

class LoginManager private constructor() {
    private var lastCallbackManager: CallbackManager.Impl? = null

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        val manager = callbackManager as CallbackManager.Impl
        manager.callback = callback
        lastCallbackManager = manager
    }

    fun logInWithReadPermissions(
        activity: Activity,
        callbackManager: CallbackManager,
        permissions: Collection<String>
    ) {
        deliver(callbackManager as CallbackManager.Impl, permissions)
    }

    /** Without a callback manager, the result goes to the one a callback was last registered on. */
    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>) {
        lastCallbackManager?.let { deliver(it, permissions) }
    }

    /**
     * The real SDK opens a Facebook login screen and reports through onActivityResult. This stub
     * ignores the activity and the permissions and posts onSuccess on the main looper at once.
     */
    private fun deliver(callbackManager: CallbackManager.Impl, permissions: Collection<String>) {
        val encoded = Base64.encodeToString(
            DEMO_ACCOUNT.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        )
        val result = LoginResult(AccessToken("facebook-access-token.$encoded"))
        Handler(Looper.getMainLooper()).post {
            @Suppress("UNCHECKED_CAST")
            (callbackManager.callback as FacebookCallback<LoginResult>?)?.onSuccess(result)
        }
    }

    companion object {
        private const val DEMO_ACCOUNT = "demo.user@example.com"
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}

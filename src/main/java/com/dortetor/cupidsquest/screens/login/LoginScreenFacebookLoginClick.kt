/*
 * Facebook login click handler: with terms checked it starts LoginManager's read-permission login,
 * otherwise it raises the terms warning.
 */
package com.dortetor.cupidsquest.screens.login

import androidx.compose.runtime.MutableState
import com.facebook.login.LoginManager
import kotlin.jvm.internal.Ref

internal class LoginScreenFacebookLoginClick(
    private val isChecked: MutableState<Boolean>,
    private val activity: LoginActivity,
    private val enableTermsWarning: Ref.ObjectRef<MutableState<Boolean>>,
) : () -> Unit {
    override fun invoke() {
        if (isChecked.value) {
            LoginManager.getInstance()
                .logInWithReadPermissions(
                    activity,
                    listOf("public_profile", "user_friends")
                )
        } else {
            enableTermsWarning.element.value = true
        }
    }
}

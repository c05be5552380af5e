package com.dortetor.cupidsquest.screens.main.settingsScreen

import kotlinx.coroutines.CoroutineScope

// Coroutine body run after a successful sign-out
internal class SignOutSuccessAction(
    private val onSuccessSignOut: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * Calls the callback in the calling coroutine's context, with no dispatcher switch.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        onSuccessSignOut()
    }
}

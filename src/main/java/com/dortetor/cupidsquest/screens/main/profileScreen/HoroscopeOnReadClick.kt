package com.dortetor.cupidsquest.screens.main.profileScreen

import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * Named Function0 wrapper that forwards each call to onRead unchanged.
 */
internal class HoroscopeOnReadClick(private val onRead: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onRead.invoke()
    }
}

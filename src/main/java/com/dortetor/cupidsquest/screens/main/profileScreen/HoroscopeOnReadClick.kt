package com.dortetor.cupidsquest.screens.main.profileScreen

import kotlin.Unit

/**
 * Named () -> Unit wrapper that forwards each call to onRead unchanged.
 */
internal class HoroscopeOnReadClick(private val onRead: () -> Unit) : () -> Unit {
    override fun invoke() {
        onRead.invoke()
    }
}

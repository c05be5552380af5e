package com.dortetor.cupidsquest.screens.main.profileScreen

import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * Named Function0 wrapper that forwards each call to onDismissRequest unchanged.
 */
internal class HoroscopeOnDismissClick(private val onDismissRequest: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onDismissRequest.invoke()
    }
}

package com.dortetor.cupidsquest.screens.main.profileScreen

import kotlin.Unit

/**
 * Named () -> Unit wrapper that forwards each call to onDismissRequest unchanged.
 */
internal class HoroscopeOnDismissClick(private val onDismissRequest: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismissRequest.invoke()
    }
}

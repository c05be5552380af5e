/*
 * Wraps a callback in a class implementing () -> Unit that simply forwards each call.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

internal class DismissRequestAction(
    private val onDismissRequest: () -> Unit
) : () -> Unit {
    override fun invoke(): Unit {
        onDismissRequest()
    }
}

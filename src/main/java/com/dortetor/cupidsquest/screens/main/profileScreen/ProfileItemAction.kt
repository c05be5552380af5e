/*
 * Singleton no-argument callback whose invoke body is empty, so calling it has no effect.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

object ProfileItemAction: () -> Unit {
    override fun invoke() {

    }
}

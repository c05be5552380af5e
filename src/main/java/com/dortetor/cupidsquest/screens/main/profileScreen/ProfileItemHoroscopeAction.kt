/*
 * Singleton () -> Unit callback; invoking it runs an empty body and changes nothing.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

object ProfileItemHoroscopeAction: () -> Unit {
    override fun invoke() {

    }
}

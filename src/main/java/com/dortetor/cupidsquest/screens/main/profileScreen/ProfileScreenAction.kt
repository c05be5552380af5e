/*
 * Stateless singleton usable as a () -> Unit handler; its invoke body is empty, so nothing happens
 * when called.
 */
package com.dortetor.cupidsquest.screens.main.profileScreen

object ProfileScreenAction: () -> Unit {
    override fun invoke() {

    }
}

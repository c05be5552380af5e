package com.dortetor.cupidsquest.screens.main.settingsScreen

/**
 * Click handler for the coins section; invoking it changes no state.
 */
object CupidsCoinsSectionClick: () -> Unit {
    override fun invoke() {
        // No action on click
    }
}

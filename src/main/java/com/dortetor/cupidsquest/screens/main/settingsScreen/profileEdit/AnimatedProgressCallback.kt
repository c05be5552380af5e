/*
 * Accepts a float progress value and discards it; invoking it does nothing.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen.profileEdit

private object AnimatedProgressCallback : (Float) -> Unit {
    override operator fun invoke(it: Float) {
    }
}

/*
 * Function object that forwards each call to the settings click callback.
 */
package com.dortetor.cupidsquest.matchProfile

internal class SettingsClickHandler(
    private val onSettingsClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onSettingsClick()
    }
}

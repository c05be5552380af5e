/*
 * Function object that forwards each call to the preference edit callback.
 */
package com.dortetor.cupidsquest.matchProfile

internal class PreferenceEditClickHandler(
    private val onPreferenceEditClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onPreferenceEditClick()
    }
}

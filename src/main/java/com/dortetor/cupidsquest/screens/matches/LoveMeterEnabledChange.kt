/*
 * Passes the love meter on or off toggle to the view model.
 */
package com.dortetor.cupidsquest.screens.matches

internal class LoveMeterEnabledChange(private val activity: MatchesActivity) : Function1<Boolean, Unit> {
    override fun invoke(isEnabled: Boolean) {
        activity.viewModel.setLoveMeterEnabled(isEnabled)
    }
}

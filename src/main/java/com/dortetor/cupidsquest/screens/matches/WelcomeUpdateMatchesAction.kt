/*
 * Passes the continue action to the activity's match update handler.
 */
package com.dortetor.cupidsquest.screens.matches

internal class WelcomeUpdateMatchesAction(private val activity: MatchesActivity) : Function0<Unit> {
    override fun invoke() {
        activity.onUpdateMatches()
    }
}

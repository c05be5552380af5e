/*
 * Plays the short match sound through the activity's sound pool player.
 */
package com.dortetor.cupidsquest.screens.matches

import com.dortetor.cupidsquest.R

internal class ProfileChosenPlayMatchSound(private val activity: MatchesActivity) : Function0<Unit> {
    override fun invoke() {
        activity.soundPoolPlayer.playShortResource(R.raw.match)
    }
}

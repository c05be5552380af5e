/*
 * Starts MainActivity and then finishes this activity, so pressing back does not return to the
 * matches screen.
 */
package com.dortetor.cupidsquest.screens.matches

import android.content.Intent
import com.dortetor.cupidsquest.screens.main.MainActivity

internal class ProfileChosenOpenMain(private val activity: MatchesActivity) : Function0<Unit> {
    override fun invoke() {
        Intent(activity, MainActivity::class.java).also {
            activity.startActivity(it)
            activity.finish()
        }
    }
}

/*
 * Speaks the given text through the text-to-speech helper, using the activity's preference
 * manager.
 */
package com.dortetor.cupidsquest.screens.matches

import com.dortetor.cupidsquest.utils.Utils

internal class WelcomeSpeakAction(private val activity: MatchesActivity) : Function1<String, Unit> {
    override fun invoke(text: String) {
        Utils.textToSpeech(text, activity.preferenceManager)
    }
}

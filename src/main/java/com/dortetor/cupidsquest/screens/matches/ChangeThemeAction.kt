/*
 * Wraps the activity's view model as a (name, colors) callback that passes both to changeTheme
 * unchanged.
 */
package com.dortetor.cupidsquest.screens.matches

class ChangeThemeAction(
    private val activity: MatchesActivity
) : (String, Array<String>) -> Unit {
    override fun invoke(name: String, colors: Array<String>) {
        activity.viewModel.changeTheme(name, colors)
    }
}

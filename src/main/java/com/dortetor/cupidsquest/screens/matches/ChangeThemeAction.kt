package com.dortetor.cupidsquest.screens.matches

class ChangeThemeAction(
    private val activity: MatchesActivity
) : (String, Array<String>) -> Unit {
    /**
     * Both arguments pass through unchanged to changeTheme.
     */
    override fun invoke(p1: String, p2: Array<String>) {
        activity.viewModel.changeTheme(p1, p2)
    }
}

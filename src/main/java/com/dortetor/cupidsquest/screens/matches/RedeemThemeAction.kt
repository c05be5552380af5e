/*
 * Passes the two values from the theme screen to the view model's redeemThemes unchanged.
 */
package com.dortetor.cupidsquest.screens.matches

class RedeemThemeAction(
    private val activity: MatchesActivity
) : (String, Float) -> Unit {
    override fun invoke(p1: String, p2: Float) {
        activity.viewModel.redeemThemes(p1, p2)
    }
}

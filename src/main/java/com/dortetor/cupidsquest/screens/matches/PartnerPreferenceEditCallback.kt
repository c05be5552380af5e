/*
 * Passes the screen's gender, distance and age edit straight to the view model's
 * editPartnerPreference, with no checks or conversion.
 */
package com.dortetor.cupidsquest.screens.matches

class PartnerPreferenceEditCallback(
    private val activity: MatchesActivity
) : (Int, Int, String) -> Unit {
    override fun invoke(gender: Int, distance: Int, age: String) {
        activity.viewModel.editPartnerPreference(gender, distance, age)
    }
}

package com.dortetor.cupidsquest.screens.matches

class PartnerPreferenceEditCallback(
    private val activity: MatchesActivity
) : (Int, Int, String) -> Unit {
    /**
     * Forwards the three values unchanged and in the same order. editPartnerPreference gives them
     * their meaning.
     */
    override fun invoke(p1: Int, p2: Int, p3: String) {
        activity.viewModel.editPartnerPreference(p1, p2, p3)
    }
}

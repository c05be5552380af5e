package com.dortetor.cupidsquest.screens.matches

internal class ResetSignOutAction(
  private val activity: MatchesActivity,
) : () -> Unit {
  /**
   * Passed as onResetSignOut, so the sign-out state is cleared once the screen has handled it.
   */
  override fun invoke() {
    activity.viewModel.resetSignOutState()
  }
}

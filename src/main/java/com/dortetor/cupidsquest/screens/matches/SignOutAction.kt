package com.dortetor.cupidsquest.screens.matches

/**
 * Used as the screen's onSuccessSignOut callback and runs activity.onSignOut.
 */
internal class SignOutAction(
  private val activity: MatchesActivity,
) : () -> Unit {
  override fun invoke() {
    activity.onSignOut()
  }
}

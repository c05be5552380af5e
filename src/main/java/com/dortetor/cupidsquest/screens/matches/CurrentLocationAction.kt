/*
 * No-argument callback that delegates to the activity's getCurrentLocation.
 */
package com.dortetor.cupidsquest.screens.matches

internal class CurrentLocationAction(
  private val activity: MatchesActivity,
) : () -> Unit {
  override fun invoke() {
    activity.getCurrentLocation()
  }
}

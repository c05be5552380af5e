/*
 * Callback that launches the activity's permission request with
 * MatchesActivity.PERMISSION_LOCATION.
 */
package com.dortetor.cupidsquest.screens.matches

internal class LocationPermissionAction(
  private val activity: MatchesActivity,
) : () -> Unit {
  override fun invoke() {
    activity.permReqLocation.launch(MatchesActivity.PERMISSION_LOCATION)
  }
}

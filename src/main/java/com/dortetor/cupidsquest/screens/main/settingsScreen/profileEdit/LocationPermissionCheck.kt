/*
 * Decides between starting location updates and asking for permission, based on a check of the
 * coarse and fine location permissions.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen.profileEdit

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context

private class LocationPermissionCheck(
    val context: Context,
    val getLocationUpdate: () -> Unit,
    val onPermissionCheck: () -> Unit,
) : () -> Unit {
    /**
     * The permission list is rebuilt on each call, and exactly one of the two callbacks runs per
     * call.
     */
    override fun invoke() {
        val locationPermissionList: Array<String> = arrayOf(
            ACCESS_COARSE_LOCATION,
            ACCESS_FINE_LOCATION
        )
        if (hasPermissions(context, locationPermissionList)) {
            getLocationUpdate()
        } else {
            onPermissionCheck()
        }
    }
}

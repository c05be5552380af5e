/*
 * Describes one bottom-bar entry: label, two drawable ids, screen and route.
 */
package com.dortetor.cupidsquest.constant

data class BottomNavItem(
    val label : String,
    val icon : Int,
    val screen_nav: NAV_SCREENS,
    val iconSelected : Int,
    val route : String
)

/*
 * Names the three screens the bottom navigation bar switches between.
 */
package com.dortetor.cupidsquest.constant

enum class NAV_SCREENS{
    PROFILE,
    CHAT,
    SETTINGS
}

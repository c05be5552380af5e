/*
 * Fixed list of settings entries; declaration order sets each ordinal, from THEME_SELECTION at 0
 * to CONTACT_US at 13.
 */
package com.dortetor.cupidsquest.screens.main.settingsScreen

enum class SETTINGS {
    THEME_SELECTION,
    REDEEM,
    LOVE_METER,
    PARTNER_PREFERENCE,
    CUPIDS_ASSISTANT,
    LOGOUT,
    ABOUT_US,
    EARN_COINS,
    FLOATING_ANIM,
    SOUND_EFFECTS,
    BIOMETRIC,
    TERMS_OF_SERVICE,
    PRIVACY_POLICY,
    CONTACT_US,
}

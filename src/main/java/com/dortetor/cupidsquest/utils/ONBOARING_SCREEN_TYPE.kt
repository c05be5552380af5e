package com.dortetor.cupidsquest.utils

/**
 * Which on-boarding page is shown.
 */
enum class ONBOARING_SCREEN_TYPE {
    LOOKING_FOR, TELL_US
}

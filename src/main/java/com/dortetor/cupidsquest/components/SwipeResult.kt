package com.dortetor.cupidsquest.components

/**
 * Outcome of a swipe: the shown card is either accepted or rejected, or the match is broken up.
 */
enum class SwipeResult {
    ACCEPTED,
    REJECTED,
    BREAKUP
}

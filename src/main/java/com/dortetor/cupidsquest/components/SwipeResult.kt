package com.dortetor.cupidsquest.components

/**
 * Outcome of a swipe: the shown card is either accepted or rejected.
 */
enum class SwipeResult {
    ACCEPTED,
    REJECTED
}

/*
 * Turns a swipe-result callback into a no-argument action, and each call of that action reports
 * REJECTED to the callback.
 */
package com.dortetor.cupidsquest.profileInDetailScreen

import com.dortetor.cupidsquest.components.SwipeResult

private class MatchedProfileDetailRejectAction(private val onSwiped: (SwipeResult) -> Unit) : () -> Unit {
    override fun invoke() {
        // Handle rejection action in detail screen
        onSwiped(SwipeResult.REJECTED)
    }
}

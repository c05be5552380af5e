/*
 * Wraps a swipe callback as a no-argument action that reports a rejected swipe.
 */
package com.dortetor.cupidsquest.matchProfile

import com.dortetor.cupidsquest.components.SwipeResult

internal class MatchProfileRejectAction(
    private val onSwiped: (SwipeResult) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSwiped(SwipeResult.REJECTED)
    }
}

/*
 * Wraps a swipe callback as a no-argument action that reports an accepted swipe.
 */
package com.dortetor.cupidsquest.matchProfile

import com.dortetor.cupidsquest.components.SwipeResult

internal class MatchProfileAcceptAction(
    private val onSwiped: (SwipeResult) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSwiped(SwipeResult.ACCEPTED)
    }
}

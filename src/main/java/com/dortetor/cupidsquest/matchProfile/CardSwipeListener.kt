/*
 * Turns card stack swipes into accept or reject results for the onSwiped callback and ignores
 * every other card event.
 */
package com.dortetor.cupidsquest.matchProfile

import android.view.View
import com.dortetor.cupidsquest.components.SwipeResult
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction

class CardSwipeListener(
    private val onSwiped: (SwipeResult) -> Unit
) : CardStackListener {
    override fun onCardDragging(direction: Direction?, ratio: Float) {
        // do nothing
    }

    override fun onCardSwiped(direction: Direction?) {
        // Left gives REJECTED and right gives ACCEPTED; up, down and a null direction fire no
        // callback at all.
        when (direction) {
            Direction.Left -> onSwiped(SwipeResult.REJECTED)
            Direction.Right -> onSwiped(SwipeResult.ACCEPTED)
            else -> {
            }
        }
    }

    override fun onCardRewound() {
        // do nothing
    }

    override fun onCardCanceled() {
        // do nothing
    }

    override fun onCardAppeared(view: View?, position: Int) {
        // do nothing
    }

    override fun onCardDisappeared(view: View?, position: Int) {
        // do nothing
    }
}

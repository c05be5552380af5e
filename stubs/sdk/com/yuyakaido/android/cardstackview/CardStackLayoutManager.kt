// Stand-in for CardStackView's layout manager: shows the card at topPosition; a far enough horizontal drag swipes it away.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Unlike the library's layout manager, which stacks several cards (three by default) behind the
 * top one and animates a swiped card off screen, this one lays out only the card at topPosition; a
 * release past the threshold just moves on to the next card.
 */
class CardStackLayoutManager(
    context: Context,
    private val listener: CardStackListener
) : RecyclerView.LayoutManager() {

    var topPosition = 0
        private set

    private var overlayInterpolator: Interpolator = LinearInterpolator()
    private var appearedPosition = RecyclerView.NO_POSITION

    /** Shapes the drag ratio reported to onCardDragging. */
    fun setOverlayInterpolator(interpolator: Interpolator) {
        overlayInterpolator = interpolator
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (topPosition >= state.itemCount) return
        val card = recycler.getViewForPosition(topPosition)
        addView(card)
        val cardWidth = width - paddingLeft - paddingRight
        val cardHeight = height - paddingTop - paddingBottom
        card.measure(
            View.MeasureSpec.makeMeasureSpec(cardWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(cardHeight, View.MeasureSpec.EXACTLY)
        )
        layoutDecorated(card, paddingLeft, paddingTop, paddingLeft + cardWidth, paddingTop + cardHeight)
        putBack(card)
        if (appearedPosition != topPosition) {
            appearedPosition = topPosition
            listener.onCardAppeared(card, topPosition)
        }
    }

    /** New cards (the app hands over the cards still to answer): the first of them is on top. */
    override fun onItemsChanged(recyclerView: RecyclerView) {
        topPosition = 0
    }

    internal fun drag(dx: Float, dy: Float) {
        val card = topCard() ?: return
        card.translationX = dx
        card.translationY = dy
        card.rotation = MAX_ROTATION * dx / width.coerceAtLeast(1)
        val ratio = overlayInterpolator.getInterpolation(min(1f, abs(dx) / width.coerceAtLeast(1)))
        listener.onCardDragging(if (dx < 0) Direction.Left else Direction.Right, ratio)
    }

    internal fun release(dx: Float) {
        val card = topCard() ?: return
        if (abs(dx) > width * SWIPE_THRESHOLD) {
            listener.onCardDisappeared(card, topPosition)
            topPosition++
            listener.onCardSwiped(if (dx < 0) Direction.Left else Direction.Right)
            requestLayout()
        } else {
            putBack(card)
            listener.onCardCanceled()
        }
    }

    private fun topCard(): View? = if (childCount > 0) getChildAt(0) else null

    private fun putBack(card: View) {
        card.translationX = 0f
        card.translationY = 0f
        card.rotation = 0f
    }

    private companion object {
        const val SWIPE_THRESHOLD = 0.3f
        const val MAX_ROTATION = 20f
    }
}

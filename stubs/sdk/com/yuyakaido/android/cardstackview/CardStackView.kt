// Stand-in for CardStackView: a RecyclerView whose horizontal drags move the top card of its CardStackLayoutManager.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Unlike the library's view, this one has no swipe() or rewind() calls, so cards move only by
 * touch.
 */
class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    /** Taps still reach the card's own views; a horizontal drag is taken over by the stack. */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (layoutManager !is CardStackLayoutManager) return super.onInterceptTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
            }
            MotionEvent.ACTION_MOVE -> return abs(e.x - downX) > touchSlop
        }
        return false
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val manager = layoutManager as? CardStackLayoutManager ?: return super.onTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
            }
            MotionEvent.ACTION_MOVE -> manager.drag(e.x - downX, e.y - downY)
            MotionEvent.ACTION_UP -> manager.release(e.x - downX)
            MotionEvent.ACTION_CANCEL -> manager.release(0f)
        }
        return true
    }
}

/*
 * A ViewPager whose only change is in touch interception; scrolling, paging and layout come
 * unchanged from ViewPager.
 */
package com.dortetor.cupidsquest.adapters

import android.content.Context
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

// Ignores IllegalArgumentException thrown while intercepting touch events

class HackyViewPager(context: Context?) : ViewPager(context!!) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var intercepted = false
        try {
            intercepted = super.onInterceptTouchEvent(ev)
        } catch (ignored: IllegalArgumentException) {
        }
        // If the exception was caught, false is returned, so the pager does not claim the gesture
        // and its children keep receiving it.
        return intercepted
    }
}

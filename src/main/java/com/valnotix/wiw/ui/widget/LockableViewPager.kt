/*
 * A ViewPager whose swiping can be turned off with setPagingEnabled. While paging is off, the
 * touch, hover-intercept and touch-intercept overrides all return false without calling the
 * ViewPager handling, so gestures do not change pages.
 */
package com.valnotix.wiw.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class LockableViewPager : ViewPager {
    private var pagingEnabled = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled = enabled
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (pagingEnabled) {
            super.onTouchEvent(ev)
        } else {
            // Re-selecting the current page keeps the pager on the page it was showing.
            setCurrentItem(getCurrentItem())
            false
        }
    }

    override fun onInterceptHoverEvent(ev: MotionEvent?): Boolean {
        return if (pagingEnabled) {
            super.onInterceptHoverEvent(ev)
        } else {
            setCurrentItem(currentItem)
            false
        }
    }

    /**
     * Applies the same lock to touch interception.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (pagingEnabled) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }
}

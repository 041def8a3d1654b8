/*
 * A FrameLayout whose onInterceptTouchEvent returns true while the flag set through
 * interceptChildTouchEvents is on, so gestures go to the layout itself rather than to its
 * children. With the flag off, FrameLayout's normal choice applies.
 */
package com.valnotix.wiw.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class DashboardFrameLayout : FrameLayout {
    private var interceptChildTouches = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * While true (the dashboard is loading), touches are kept from the cards inside.
     */
    fun interceptChildTouchEvents(intercept: Boolean) {
        interceptChildTouches = intercept
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
        interceptChildTouches || super.onInterceptTouchEvent(ev)
}

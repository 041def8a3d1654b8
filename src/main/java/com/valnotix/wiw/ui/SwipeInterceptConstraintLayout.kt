/*
 * ConstraintLayout that lets an OnSwipeTouchListener decide whether to take touch events away from
 * its children.
 */
package com.valnotix.wiw.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.OnSwipeTouchListener

class SwipeInterceptConstraintLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var swipeListener: OnSwipeTouchListener? = null

    fun setSwipeListener(listener: OnSwipeTouchListener) {
        swipeListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Every intercepted event goes through the listener, and a true result claims the gesture
        // for this layout. With no listener set, the result is false and children keep all events.
        return swipeListener?.onTouch(this, ev) ?: false
    }
}

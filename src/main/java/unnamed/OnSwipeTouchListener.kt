/*
 * Turns horizontal flings on a view into onSwipeLeft or onSwipeRight calls that subclasses
 * override. onTouch forwards every event to a gesture detector, and the inner listener classifies
 * each fling.
 */
package unnamed

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.view.GestureDetectorCompat

import kotlin.math.abs

open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector: GestureDetectorCompat = GestureDetectorCompat(context, GestureListener())

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        private val SWIPE_DISTANCE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // A missing start event is treated as if it began at (0, 0).
            val diffX = e2.x - (e1?.x ?: 0f)
            val diffY = e2.y - (e1?.y ?: 0f)
            var result = false

            // Horizontal movement must dominate and exceed 100 in both distance and velocity. For
            // example, diffX -150, diffY 40 and velocityX -800 gives a left swipe.
            if (abs(diffX) > abs(diffY) &&
                abs(diffX) > SWIPE_DISTANCE_THRESHOLD &&
                abs(velocityX) > SWIPE_VELOCITY_THRESHOLD
            ) {
                if (diffX > 0) { // Swiped right
                    onSwipeRight()
                } else { // Swiped left
                    onSwipeLeft()
                }
                result = true
            }
            return result
        }
    }

    open fun onSwipeLeft() {}
    open fun onSwipeRight() {}
}

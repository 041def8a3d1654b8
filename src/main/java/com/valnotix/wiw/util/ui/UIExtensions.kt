/*
 * View helpers for visibility, night-mode detection, dp-to-pixel conversion, scrolling a
 * NestedScrollView to a child and animating ConstraintLayout changes. setIsPresent comes as an
 * extension, a property and a static function; the static one carries its own JVM name because it
 * would otherwise share the extension's JVM signature.
 */
package com.valnotix.wiw.util.ui

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager

/**
 * INVISIBLE keeps the view's layout space, unlike the GONE used by setIsPresent.
 */
fun View.setIsVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}
fun View.setIsPresent(isPresent: Boolean) {
    visibility = if (isPresent) View.VISIBLE else View.GONE
}
/**
 * Property form of setIsPresent, for callers that assign `view.isPresent = ...`.
 */
var View.isPresent: Boolean
    get() = visibility == View.VISIBLE
    /**
     * The getter reports true only for VISIBLE, so an INVISIBLE view reads as not present.
     */
    @JvmName("setPresent") set(value) = setIsPresent(value)
/**
 * Static form of setIsPresent, as some callers write it.
 */
@JvmName("setViewIsPresent")
fun setIsPresent(view: View, isPresent: Boolean) = view.setIsPresent(isPresent)
/**
 * An INVISIBLE view is left unchanged.
 */
fun View.toggleVisibility() {
    if (visibility == View.VISIBLE) {
        visibility = View.GONE
    } else if (visibility == View.GONE) {
        visibility = View.VISIBLE
    }
}
fun isInNightMode(context: Context): Boolean {
    // Null resources or configuration make the comparison false, so the result is then not night
    // mode.
    return context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
/**
 * At density 2.0, 16 gives 32; toInt truncates, so 1 at density 1.5 gives 1.
 */
fun Int.toPx(context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}
fun NestedScrollView.scrollToView(scrollTo: View) {
    // Posted so that layout has run and screen positions are current when measured.
    post {
        val position = IntArray(2)
        scrollTo.getLocationOnScreen(position)
        val origin = IntArray(2)
        this.getLocationOnScreen(origin)
        // Child screen position minus the scroll view's, plus the current scroll, gives content
        // coordinates: a child 300 px below the view top while scrolled 100 gives 400.
        this.smoothScrollTo(position[0] - origin[0] + scrollX, position[1] - origin[1] + scrollY)
    }
}
/**
 * onEnd runs only when the transition ends, not when it is cancelled.
 */
fun animateChanges(constraintLayout: ConstraintLayout, onEnd: (() -> Unit)? = null) {
    val changeBounds = ChangeBounds()
    changeBounds.setDuration(500)
    changeBounds.addListener(object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {}

        override fun onTransitionEnd(transition: Transition) {
            onEnd?.invoke()
        }

        override fun onTransitionCancel(transition: Transition) {}

        override fun onTransitionPause(transition: Transition) {}

        override fun onTransitionResume(transition: Transition) {}
    })
    // Captures the current bounds now and animates to the next layout, so it must be called before
    // the constraint changes are applied.
    TransitionManager.beginDelayedTransition(constraintLayout, changeBounds)
}

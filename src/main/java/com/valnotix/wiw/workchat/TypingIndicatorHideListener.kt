/*
 * Listener that calls setIsPresent(false) on the typing indicator when an animation ends; its
 * other callbacks do nothing.
 */
package com.valnotix.wiw.workchat

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnotix.wiw.util.ui.setIsPresent

internal class TypingIndicatorHideListener(
    private val typingIndicator: ConstraintLayout
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    /**
     * Android animators also call this after a cancel, so a cancelled animation still reaches it.
     */
    override fun onAnimationEnd(animation: Animator) {
        typingIndicator.setIsPresent(false)
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}

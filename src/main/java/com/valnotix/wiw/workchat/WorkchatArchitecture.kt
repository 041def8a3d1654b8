/*
 * Adds a View helper that starts an animation with callbacks for when it ends and for a set time
 * after it starts.
 */
package com.valnotix.wiw.workchat

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation

fun View.startAnimation(animation: Animation, onEnd : () -> Unit = {}, delay: Long = 0, onDelay : () -> Unit = {}) {
    // Setting this listener replaces any listener already on the animation.
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            onEnd()
        }

        override fun onAnimationStart(animation: Animation?) {
            // onDelay runs on the main thread delay milliseconds after the animation starts, even
            // if it has already ended.
            Handler(Looper.getMainLooper()).postDelayed({
                onDelay()
            }, delay)
        }
    } )
    // Members win over extensions in Kotlin, so this single-argument call reaches View's own
    // startAnimation and does not recurse.
    this.startAnimation(animation)
}

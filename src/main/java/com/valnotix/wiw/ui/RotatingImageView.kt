/*
 * Image view that flips between 0 and 180 degrees on each click. The flip animates over
 * rotationDuration milliseconds, and onRotationClickListener is invoked afterwards.
 */
package com.valnotix.wiw.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RotatingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var rotationDuration: Long = 300L

    var onRotationClickListener: (() -> Unit)? = null

    init {

        setOnClickListener {
            toggleRotation()
            onRotationClickListener?.invoke()
        }
    }

    fun toggleRotation() {

        // Any angle other than exactly 180 animates to 180, including an angle caught
        // mid-animation. For example, a tap at 90 goes to 180, and a tap at 180 goes to 0.
        val newRotation = if (rotation == 180f) 0f else 180f
        val rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", newRotation)
        rotationAnimator.duration = rotationDuration
        rotationAnimator.start()
    }
}

/*
 * Picks one of several Lottie spinner or loading-bar assets from boolean XML attributes and plays
 * the one that matches the current day or night mode. The constructors that receive attributes
 * call init. init first fills the two path fields through parseAttrs and then loads one of them,
 * so the parse must run before the night-mode check.
 */
package com.valnotix.wiw.ui

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.valnotix.wiw.R
import com.valnotix.wiw.util.ui.isInNightMode

class ThemeAwareLoadingAnimationView : LottieAnimationView {

    private var darkModePath = "lottie/ic_wiw_spinner_gray_dark.json"
    private var lightModePath = "lottie/ic_wiw_spinner_gray.json"

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(
            context,
            attrs
    ) {
        init(attrs)
    }

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    fun init(attrs: AttributeSet?) {
        parseAttrs(attrs)
        // Night mode is read only once, here, so the loaded asset does not follow a later theme
        // change until the view is recreated.
        if (isInNightMode(this.context)) {
            setAnimation(darkModePath)
        } else {
            setAnimation(lightModePath)
        }
    }

    private fun parseAttrs(attrs: AttributeSet?) {
        val array = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ThemeAwareLoadingAnimationView,
                0,
                0
        )

        // Each index follows the attribute order in the styleable, and a missing attribute gives
        // false.
        val isGreen = array.getBoolean(0, false)
        val isLoadingBar = array.getBoolean(1, false)
        val isCircle = array.getBoolean(2, false)
        array.recycle()

        // The flags are checked in the order green, loading bar, circle, so if several are true
        // the first one wins and the rest are ignored.
        if (isGreen) {
            darkModePath = "lottie/ic_wiw_spinner_green_lottie.json"
            lightModePath = "lottie/ic_wiw_spinner_green_dark.json"
        } else if (isLoadingBar) {
            darkModePath = "lottie/ic_loading_bar_gray_dark.json"
            lightModePath = "lottie/ic_loading_bar_gray.json"
        } else if (isCircle) {
            darkModePath = "lottie/ic_circle_spinner_gray_dark.json"
            lightModePath = "lottie/ic_circle_spinner_gray.json"
        } else {
            darkModePath = "lottie/ic_wiw_spinner_gray_dark.json"
            lightModePath = "lottie/ic_wiw_spinner_gray.json"
        }
    }

}

/*
 * Shows either a check image (filled or empty) or a Lottie loading spinner in the same spot, and
 * setChecked and setLoading switch which one is present.
 */
package com.valnotix.wiw.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ViewProgressCheckBinding
import com.valnotix.wiw.util.ui.isInNightMode
import com.valnotix.wiw.util.ui.setIsPresent

class ProgressCheck @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {


    private val binding: ViewProgressCheckBinding =
        ViewProgressCheckBinding.inflate(LayoutInflater.from(context), this, true)

    private var darkModePath = "lottie/ic_circle_spinner_gray_dark.json"
    private var lightModePath = "lottie/ic_circle_spinner_gray.json"

    /**
     * The spinner asset is picked once, when the view is built, based on whether the context is in
     * night mode. A later theme change does not swap it.
     */
    init {
        if (isInNightMode(context)) {
            binding.checkLoading.setAnimation(darkModePath)
        } else {
            binding.checkLoading.setAnimation(lightModePath)
        }
    }

    /**
     * Always ends the loading state, so calling this after setLoading(true) replaces the spinner
     * with the check image.
     */
    fun setChecked(isChecked: Boolean) {
        binding.check.setIsPresent(true)
        binding.checkLoading.setIsPresent(false)
        if (isChecked) {
            binding.check.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_progress_check_checked
                )
            )
        } else {
            binding.check.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_progress_check_empty
                )
            )
        }
    }

    /**
     * setLoading(false) brings the check back with whatever image it last had, or the layout's own
     * image if setChecked was never called.
     */
    fun setLoading(isLoading: Boolean) {
        binding.check.setIsPresent(!isLoading)
        binding.checkLoading.setIsPresent(isLoading)
    }
}

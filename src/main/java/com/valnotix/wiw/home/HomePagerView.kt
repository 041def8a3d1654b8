/*
 * Displays one home pager page: a title, a body text and a Lottie animation, all chosen by a
 * HomePagerMode. setPageMode stores the mode, resolves its two string resources and loads its
 * animation, and playAnimation then starts the view. With reset, playAnimation first reloads the
 * stored mode's assets. When a mode has an intro asset, the intro is shown first and a one-time
 * listener swaps in the looping asset.
 */
package com.valnotix.wiw.home

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.airbnb.lottie.LottieComposition
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.HomePagerViewBinding

class HomePagerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = HomePagerViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Kept only so playAnimation(reset = true) can reload the same assets; it stays null until
     * setPageMode runs.
     */
    private var mode: HomePagerMode? = null

    private fun setLottieAnimation(animationName: String, introName: String?) {
        if (introName != null) {
            var primaryAnimation: LottieComposition? = null
            // Loads the looping asset asynchronously while the intro plays; the callback fills
            // primaryAnimation, which stays null until loading finishes.
            LottieComposition.Factory.fromAssetFileName(context, animationName) { primaryAnimation = it }
            binding.homePagerLottieView.setAnimation(introName)
            binding.homePagerLottieView.also { view ->
                // After the intro plays once, switch to the looping animation
                view.addAnimatorListener(object : Animator.AnimatorListener {
                    // The swap happens only on the repeat callback, so the intro must reach a
                    // repeat, and end and cancel do nothing. If the preloaded composition is not
                    // ready yet, the asset is loaded by name instead.
                    override fun onAnimationRepeat(animation: Animator) {
                        primaryAnimation?.let { view.setComposition(it) } ?: run { view.setAnimation(animationName) }
                        view.setMinAndMaxProgress(0f, 1f)
                        // Drops every listener on the view, including this one, so the swap runs
                        // once.
                        view.removeAllAnimatorListeners()
                        // Calls this class's playAnimation with reset false, which restarts the
                        // view on the looping asset.
                        playAnimation()
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })
            }
        } else {
            binding.homePagerLottieView.setAnimation(animationName)
        }
    }

    private fun setBodyText(body: String) {
        binding.homePagerViewBody.text = body
    }

    private fun setTitleText(title: String) {
        binding.homePagerViewTitle.text = title
    }

    fun setPageMode(mode: HomePagerMode) {
        this.mode = mode
        context.getString(mode.titleId).let { setTitleText(it) }
        context.getString(mode.bodyId).let { setBodyText(it) }
        setLottieAnimation(mode.animationName, mode.introName)
    }

    fun playAnimation(reset: Boolean = false) {
        if (reset) {
            // Reloads the current mode's assets so an intro would play again before the loop;
            // without a stored mode nothing is reloaded.
            mode?.let { setLottieAnimation(it.animationName, it.introName) }
        }
        binding.homePagerLottieView.playAnimation()
    }

    interface HomePagerMode {
        @get:StringRes val titleId: Int
        @get:StringRes val bodyId: Int
        val animationName: String
        val introName: String?

        data class Attendance(val isNightMode: Boolean) : HomePagerMode {
            override val titleId = R.string.home_pager_attendance_title
            override val bodyId = R.string.home_pager_attendance_body
            override val animationName =
                if (isNightMode) "lottie/ic_attendance_loop_dark.json" else "lottie/ic_attendance_loop.json"
            override val introName: String? = null
        }
        data class Communication(val isNightMode: Boolean) : HomePagerMode {
            override val titleId = R.string.home_pager_communication_title
            override val bodyId = R.string.home_pager_communication_body
            override val animationName =
                if (isNightMode) "lottie/ic_communication_loop_dark.json" else "lottie/ic_communication_loop.json"
            override val introName: String? = null
        }
        data class Scheduling(val isNightMode: Boolean) : HomePagerMode {
            override val titleId = R.string.home_pager_scheduling_title
            override val bodyId = R.string.home_pager_scheduling_body
            override val animationName =
                if (isNightMode) "lottie/ic_scheduling_loop_dark.json" else "lottie/ic_scheduling_loop.json"
            override val introName: String? = null
        }
    }
}

/*
 * Shows a success message over an animation for a short time, then dismisses itself.
 * onCreateDialog gives the window a fade animation and removes the background dim. onViewCreated
 * applies the message and cancelability from the arguments built by newInstance. An animator
 * listener then schedules the dismissal once the animation ends.
 */
package com.valnotix.wiw.ui.widget

import android.animation.Animator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.DialogClockInOutSuccessBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class ClockInOutSuccessDialogFragment : DialogFragment() {
    private lateinit var binding: DialogClockInOutSuccessBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.DialogFadeAnimation)
        dialog.window?.clearFlags(FLAG_DIM_BEHIND)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogClockInOutSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            // Missing keys fall back to defaults: cancelable becomes true, and a null message
            // (newInstance accepts one) falls back to the success string.
            isCancelable = getBoolean(CANCELABLE, true)
            binding.message.text = getString(MESSAGE, getString(R.string.success))
        }

        binding.lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // The coroutine runs in the fragment's lifecycleScope, so the 1000 ms wait is
                // cancelled if the fragment is destroyed first. Otherwise the dialog closes about
                // one second after the animation ends.
                lifecycleScope.launch {
                    delay(1000)
                    // isAdded is checked first so requireActivity cannot throw, and a finishing or
                    // destroyed activity is left alone.
                    if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                        try {
                            // dismissAllowingStateLoss lets the dismissal go through even after
                            // state has been saved; any IllegalStateException still raised is only
                            // logged.
                            dismissAllowingStateLoss()
                        } catch (e: IllegalStateException) {
                            Timber.d("Error dismissing success dialog")
                        }
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    companion object {
        private const val MESSAGE = "message"
        private const val CANCELABLE = "cancelable"

        fun newInstance(message: String?, cancelable: Boolean): ClockInOutSuccessDialogFragment {
            val clockInOutSuccessDialogFragment = ClockInOutSuccessDialogFragment()
            val args = Bundle()
            args.putString(MESSAGE, message)
            args.putBoolean(CANCELABLE, cancelable)
            clockInOutSuccessDialogFragment.arguments = args
            return clockInOutSuccessDialogFragment
        }
    }
}

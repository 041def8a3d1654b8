/*
 * Row of three mutually exclusive feedback buttons whose chosen state is shown through each view's
 * selected flag. A user tap marks that button and posts a FeedbackChoiceSelectedEvent on RxBus2.
 * selectChoice only updates the marks, so restoring a saved choice sends no event.
 */
package com.valnotix.wiw.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.ViewFeedbackPickerBinding

class FeedbackButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ViewFeedbackPickerBinding = ViewFeedbackPickerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.btnSure.setOnClickListener {
            selectSure()
            RxBus2.send(FeedbackChoiceSelectedEvent(FeedbackChoice.SURE))
        }

        binding.btnNo.setOnClickListener {
            selectNo()
            RxBus2.send(FeedbackChoiceSelectedEvent(FeedbackChoice.NO))
        }

        binding.btnAbsolutely.setOnClickListener {
            selectAbsolutely()
            RxBus2.send(FeedbackChoiceSelectedEvent(FeedbackChoice.ABSOLUTELY))
        }
    }

    /**
     * Maps a choice to its private selector, and each selector sets exactly one button selected
     * and clears the other two.
     */
    fun selectChoice(choice: FeedbackChoice) {
        when(choice) {
            FeedbackChoice.SURE -> selectSure()
            FeedbackChoice.NO -> selectNo()
            FeedbackChoice.ABSOLUTELY -> selectAbsolutely()
        }
    }

    /**
     * Payload posted on RxBus2 for every tap, including a tap on the button that is already
     * selected.
     */
    data class FeedbackChoiceSelectedEvent(val choice: FeedbackChoice)

    enum class FeedbackChoice {
        NO,
        SURE,
        ABSOLUTELY
    }

    private fun selectSure() {
        binding.btnSure.isSelected = true
        binding.btnNo.isSelected = false
        binding.btnAbsolutely.isSelected = false
    }

    private fun selectNo() {
        binding.btnNo.isSelected = true
        binding.btnSure.isSelected = false
        binding.btnAbsolutely.isSelected = false
    }

    private fun selectAbsolutely() {
        binding.btnAbsolutely.isSelected = true
        binding.btnNo.isSelected = false
        binding.btnSure.isSelected = false
    }
}

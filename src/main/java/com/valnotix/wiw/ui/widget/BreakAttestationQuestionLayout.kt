/*
 * Compound view asking whether a paid or unpaid break was taken, answered with yes or no radio
 * buttons plus an optional note. The paid_break attribute picks the question text and icon at
 * inflation, and the listeners set in the same block then drive the note area. Callers read the
 * result through the query methods, with isAnswerSelected telling "no answer" apart from "no",
 * since getSelectedAnswer returns false for both.
 */
package com.valnotix.wiw.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import android.widget.RadioGroup
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.LayoutBreakAttestationBinding
import com.valnotix.wiw.util.ui.setIsPresent

class BreakAttestationQuestionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutBreakAttestationBinding = LayoutBreakAttestationBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // All setup, including every listener, runs only when the view is created with an
        // attribute set, as it is when inflated from XML.
        attrs?.let {
            val styledAttributes = context.obtainStyledAttributes(it, R.styleable.BreakAttestationQuestionLayout)
            // paid_break defaults to true, so leaving it out shows the paid question and icon.
            if (styledAttributes.getBoolean(R.styleable.BreakAttestationQuestionLayout_paid_break, true)) {
                binding.question.text = context.getString(R.string.break_attestation_paid_question)
                binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_break_paid))
            } else {
                binding.question.text = context.getString(R.string.break_attestation_unpaid_question)
                binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unpaid_break))
            }
            val yesString = "${context.getString(R.string.action_yes)} ${context.getString(R.string.thumbs_up)}"
            val noString = "${context.getString(R.string.action_no)} ${context.getString(R.string.thumbs_down)}"
            binding.radioYes.text = yesString
            binding.radioNo.text = noString
            // Only the newly checked button acts: choosing yes hides the notes container and
            // choosing no reveals it, while the callback for the button being unchecked does
            // nothing.
            binding.radioYes.setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    binding.notesContainer.setIsPresent(false)
                }
            }
            binding.radioNo.setOnCheckedChangeListener { _, checked ->
                if(checked) {
                    binding.notesContainer.setIsPresent(true)
                }
            }
            binding.clearButton.setOnClickListener {
                binding.promptNote.setText("")
            }

            // While the note has focus its header turns green and the clear button shows; losing
            // focus restores the alternate text color and hides the button.
            binding.promptNote.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.notesHeader.setTextColor(context.getColor(R.color.status_green))
                    binding.clearButton.setIsPresent(true)
                } else {
                    binding.notesHeader.setTextColor(context.getColor(R.color.text_alt_2))
                    binding.clearButton.setIsPresent(false)
                }
            }
            // The typed array is recycled only after the attribute has been read from it.
            styledAttributes.recycle()
        }
    }

    //show the All Breaks heading over the default question (single break question)
    fun showAllBreaksPrompt(){
        binding.allBreaksHeader.setIsPresent(true)
    }

    fun setPromptText(text: String) {
        binding.question.text = text
    }

    fun isAnswerSelected(): Boolean {
        return binding.radioYes.isChecked || binding.radioNo.isChecked
    }

    /**
     * Returns false both when no is checked and when nothing is checked, so pair it with
     * isAnswerSelected.
     */
    fun getSelectedAnswer(): Boolean {
        return binding.radioYes.isChecked
    }

    fun getPromptNote(): AppCompatEditText {
        return binding.promptNote
    }

    fun getRadioGroup(): RadioGroup {
        return binding.radioGroup
    }

    /**
     * True only when no is checked and the note is empty; a note of only spaces is not empty, so
     * it passes.
     */
    fun hasEmptyNoteError(): Boolean {
        return binding.radioNo.isChecked && binding.promptNote.text.toString().isEmpty()
    }

}

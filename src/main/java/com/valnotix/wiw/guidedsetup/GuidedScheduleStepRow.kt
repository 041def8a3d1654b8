/*
 * A numbered step row for the guided schedule setup, whose step number and text first come from
 * XML attributes. Every constructor runs init, which inflates the binding and then reads the
 * attributes. Callers then change its look with setState and can relabel it with setStep.
 */
package com.valnotix.wiw.guidedsetup

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ViewGuidedScheduleStepRowBinding
import com.valnotix.wiw.util.ui.isInNightMode
import com.valnotix.wiw.util.ui.setIsPresent
import com.valnotix.wiw.util.ui.setIsVisible

class GuidedScheduleStepRow : ConstraintLayout {
  /**
   * Assigned in init by every constructor, so setState and setStep can rely on it.
   */
  private lateinit var binding: ViewGuidedScheduleStepRowBinding

  constructor(context: Context) : super(context) {
    init(null)
  }

  constructor(
    context: Context,
    attrs: AttributeSet?
  ) : super(context, attrs) {
    init(attrs)
  }

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr) {
    init(attrs)
  }

  private fun init(attrs: AttributeSet?) {
    // Attaches the inflated views to this row. This must come before parseAttrs, which writes into
    // the binding.
    binding = ViewGuidedScheduleStepRowBinding.inflate(LayoutInflater.from(context), this, true)
    parseAttrs(attrs)
  }

  private fun parseAttrs(attrs: AttributeSet?) {
    // The default style attribute and resource are zero, so only values from the layout XML or the
    // theme are read.
    val ta = context.theme.obtainStyledAttributes(
        attrs, R.styleable.GuidedScheduleStepRow, 0, 0
    )
    // styleable index 1 holds the step text, index 0 the step number
    binding.stepText.text = ta.getString(1)
    binding.stepNumber.text = ta.getString(0)
    // Returns the TypedArray to the system, so it must not be read after this.
    ta.recycle()
  }

  /**
   * Active and Inactive only set colors and font. They never touch visibility, the check icon or
   * paint flags, so those stay as an earlier Complete or Hidden call left them.
   */
  fun setState(state: GuidedScheduleStepRowState) {
    when (state) {
      is GuidedScheduleStepRowState.Active -> {
        binding.stepBackground.backgroundTintList =
          ColorStateList.valueOf(ContextCompat.getColor(context, R.color.status_green))
        binding.stepNumber.setTextColor(ContextCompat.getColor(context, R.color.text_reversed))
        binding.stepText.setTextColor(ContextCompat.getColor(context, R.color.colorOnSecondary))
        val typeface = ResourcesCompat.getFont(context, R.font.source_sans_pro_semibold)
        binding.stepText.typeface = typeface
      }
      is GuidedScheduleStepRowState.Inactive -> {
        binding.stepBackground.backgroundTintList =
          ColorStateList.valueOf(ContextCompat.getColor(context, R.color.background_alt_1))
        binding.stepNumber.setTextColor(ContextCompat.getColor(context, R.color.colorOnSurface))
        binding.stepText.setTextColor(ContextCompat.getColor(context, R.color.colorOnSecondary))
        val typeface = ResourcesCompat.getFont(context, R.font.source_sans_pro)
        binding.stepText.typeface = typeface
      }
      is GuidedScheduleStepRowState.Complete -> {
        // Night mode picks background_alt_2 for the completed circle, day mode picks brand_alt_1.
        val color = isInNightMode(context)
            .run {
              if (this) {
                ContextCompat.getColor(context, R.color.background_alt_2)
              } else {
                ContextCompat.getColor(context, R.color.brand_alt_1)
              }
            }
        binding.stepBackground.backgroundTintList = ColorStateList.valueOf(color)
        binding.stepNumber.setTextColor(ContextCompat.getColor(context, R.color.colorOnSurface))
        binding.stepNumber.setIsVisible(false)
        binding.stepCompleteCheck.setIsPresent(true)
        val typeface = ResourcesCompat.getFont(context, R.font.source_sans_pro)
        binding.stepText.setTextColor(ContextCompat.getColor(context, R.color.text_alt_1))
        binding.stepText.typeface = typeface
        // This is an assignment, so the whole flag set is replaced by strike-through alone.
        binding.stepText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
      }
      is GuidedScheduleStepRowState.Hidden -> {
        // Removes the whole row from layout, and no branch sets it visible again.
        binding.root.visibility = View.GONE
      }
    }
  }

  /**
   * The number is always replaced, the text only when given. For example, setStep(3) shows 3
   * beside the text from XML.
   */
  fun setStep(stepNumber: Int, stepText: String? = null) {
    binding.stepNumber.text = stepNumber.toString()
    if (stepText != null) {
      binding.stepText.text = stepText
    }
  }
}

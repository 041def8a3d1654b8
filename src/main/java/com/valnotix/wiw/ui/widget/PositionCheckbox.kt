/*
 * A selectable position row built from two inflated layouts, one checked and one unchecked, both
 * kept as children with only one visible at a time. The isChecked flag holds the state, and
 * updateLayout brings visibility in line with it after every change. A tap toggles the state first
 * and then calls the custom listener, so that listener already sees the new value through
 * isPositionSelected.
 */
package com.valnotix.wiw.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.valnotix.wiw.databinding.ViewPositionCheckedLayoutBinding
import com.valnotix.wiw.databinding.ViewPositionUncheckedLayoutBinding

class PositionCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyle
) {
    private var positionText: CharSequence = ""
    private lateinit var checkedBinding: ViewPositionCheckedLayoutBinding
    private lateinit var uncheckedBinding: ViewPositionUncheckedLayoutBinding
    private var isChecked = false

    init {
        inflateLayout()

        // When the custom checkbox item is clicked we will change the custom checked state
        // and notify the click listener.
        setOnClickListener {
            toggleChecked()
            notifyClickListener()
        }
    }

    private fun inflateLayout() {
        checkedBinding =
            ViewPositionCheckedLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        uncheckedBinding =
            ViewPositionUncheckedLayoutBinding.inflate(LayoutInflater.from(context), this, false)

        // Both roots stay attached, and updateLayout hides one of them, so toggling only switches
        // visibility.
        addView(checkedBinding.root)
        addView(uncheckedBinding.root)
        updateLayout()
    }

    // Updates the position item state
    fun setChecked(checked: Boolean) {
        // Unlike a tap, this does not call the custom listener.
        this.isChecked = checked
        updateLayout()
    }

    // Updates the position item title
    fun setPositionText(title: CharSequence) {
        // Stored in a field so getPositionName does not depend on which layout is showing; until
        // this is set, it returns an empty string.
        positionText = title
        checkedBinding.positionText.text = positionText
        uncheckedBinding.positionText.text = positionText
    }

    private fun toggleChecked() {
        this.isChecked = !isChecked
        updateLayout()
    }

    private fun updateLayout() {
        if (isChecked) {
            checkedBinding.root.visibility = View.VISIBLE
            uncheckedBinding.root.visibility = View.GONE
        } else {
            checkedBinding.root.visibility = View.GONE
            uncheckedBinding.root.visibility = View.VISIBLE
        }
    }

    fun isPositionSelected(): Boolean {
        return isChecked
    }

    fun getPositionName(): String {
        return positionText.toString()
    }

    /**
     * Kept apart from setOnClickListener, which init already uses for toggling. Replacing that
     * listener from outside would stop taps from changing the state.
     */
    private var customClickListener: View.OnClickListener? = null

    fun setCustomClickListener(listener: View.OnClickListener?) {
        customClickListener = listener
    }

    // Do as if it were a regular onClickListener
    private fun notifyClickListener() {
        // Copied to a local so the nullable field can be smart-cast for the call.
        val customClickListener = customClickListener
        customClickListener?.onClick(this)
    }
}

/*
 * Combines a header label, a text input, an icon and an error label into one ConstraintLayout that
 * is inflated and attached when the view is built. The constructor reads XML attributes to fill in
 * the header, hint, starting text and icon, and to lock input when asked. Callers then read or
 * write the text through the properties. showError and clearError switch the input, header and
 * icon between the error color and their normal colors, so calling clearError after showError
 * returns the field to its resting look.
 */
package com.valnotix.wiw.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ViewInputFieldWithHeaderBinding
import com.valnotix.wiw.util.ui.setIsPresent

class InputFieldWithHeaderView : ConstraintLayout {

    /**
     * Inflated with attachToRoot true, so the child views are already children of this layout when
     * the constructor body runs and writes attribute values into them.
     */
    private val binding =
        ViewInputFieldWithHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    val headerTextView: TextView
        get() = binding.header

    val editText: EditText
        get() = binding.textInput

    var text: String
        get() = binding.textInput.text.toString()
        set(value) {
            binding.textInput.setText(value)
        }

    var headerText: String
        get() = binding.header.text.toString()
        set(value) {
            binding.header.text = value
        }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // With no attributes, as in creation from code, none of this setup runs. The input stays
        // editable, and the header, hint and text keep whatever the layout gives them.
        attrs?.let {
            val attributeArray = context.obtainStyledAttributes(
                it,
                R.styleable.InputFieldWithHeaderView
            )

            // Indices into R.styleable.InputFieldWithHeaderView
            if (!attributeArray.getBoolean(4, true)) {
                // Reached only when index 4 is set to false. A missing attribute defaults to true
                // and leaves the field editable.
                disableEditTextInput()
            }

            // A missing drawable leaves the layout's icon as it is.
            attributeArray.getDrawable(2)?.let { icon ->
                binding.icon.setImageDrawable(icon)
            }

            // Unlike the icon, text and hint are written even when the attribute is absent, so a
            // null value clears any text or hint the layout had.
            val inputText = attributeArray.getString(3)
            binding.textInput.setText(inputText)
            binding.textInput.setHint(
                attributeArray.getString(1)
            )

            // currently uses a normal TextView
            binding.header.text = attributeArray.getString(0)
            // This must come after the last read, because the TypedArray may not be used once
            // recycled.
            attributeArray.recycle()
        }
    }

    /**
     * Turns hint, text, header and icon to the error color. With a message, the error label shows
     * it; with null (the default), the label is emptied and hidden, so the colors alone mark the
     * error.
     */
    fun showError(errorMessage: String? = null) {
        binding.textInput.setHintTextColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.status_red
            )
        )
        binding.textInput.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.status_red
            )
        )
        binding.header.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.status_red
            )
        )
        binding.icon.setColorFilter(ContextCompat.getColor(context, R.color.status_red))

        errorMessage?.let {
            binding.errorText.text = it
            binding.errorText.setIsPresent(true)
        } ?: run {
            binding.errorText.text = null
            binding.errorText.setIsPresent(false)
        }
    }

    /**
     * A null drawable is ignored, and the current icon and its presence stay as they were.
     */
    fun setIconDrawable(iconDrawable: Drawable?) {
        iconDrawable?.let {
            binding.icon.setIsPresent(true)
            binding.icon.setImageDrawable(it)
        }
    }

    /**
     * Restores the resting look using four separate color resources for icon, hint, text and
     * header, then empties and hides the error label.
     */
    fun clearError() {
        // changes icon color
        binding.icon.setColorFilter(ContextCompat.getColor(context, R.color.main_icon))

        // changes hint (with edit text) & text color
        binding.textInput.setHintTextColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.colorOnSurface
            )
        )
        binding.textInput.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.colorOnSecondary
            )
        )
        binding.header.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.text_alt_2
            )
        )

        // removes error text
        binding.errorText.text = ""
        binding.errorText.setIsPresent(false)
    }

    /**
     * Clearing focusability, clickability, the movement method and the key listener leaves a field
     * that shows text but takes no typed input; the text property can still change it from code.
     */
    private fun disableEditTextInput() {
        editText.isFocusable = false
        editText.isFocusableInTouchMode = false
        editText.isClickable = false
        editText.movementMethod = null
        editText.keyListener = null
    }
}

/*
 * A chat compose box that switches between a compact one-line field and a message mode that shows
 * the send and expand buttons, can grow to full height and can preview an attached image. The
 * first touch on the text field posts enableMessageMode; disableMessageMode undoes it, and
 * setImageUri also enters it when an image is attached. The expand icon toggles between
 * expandMessageInput and shrinkMessageInput, which rewire ConstraintSet links and view heights
 * inside messageTextContainer. Two flags, isMessageModeEnabled and isExpanded, track the state
 * across these calls.
 */
package com.valnotix.wiw.workchat.ui

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.LayoutWorkchatInputBinding
import com.valnotix.wiw.util.ui.animateChanges
import com.valnotix.wiw.util.ui.setIsPresent
import com.valnotix.wiw.util.ui.toPx

/**
 * This covers the touch listener set in init, which returns false without calling performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class WorkChatMessageInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true for attachToParent makes the inflated layout's views children of this view.
     */
    private val binding: LayoutWorkchatInputBinding = LayoutWorkchatInputBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * A spinner that Glide shows while an image loads; it is started once in init and reused for
     * every load.
     */
    private val placeholderDrawable: CircularProgressDrawable = CircularProgressDrawable(binding.root.context)
    private var isMessageModeEnabled = false
    /**
     * Only meaningful in message mode; disableMessageMode resets it to false.
     */
    private var isExpanded = false
    /**
     * Called before the layout changes; when null, nothing is notified.
     */
    private var shrinkClickListener: OnClickListener? = null
    private var expandClickListener: OnClickListener? = null

    object Constants {
        const val MESSAGE_MODE_MAX_LINES = 3
        const val NON_MESSAGE_MODE_MAX_LINES = 1
    }

    init {
        // Send starts disabled; in this class only setImageUri turns it on, and text edits do not.
        binding.send.isEnabled = false

        // Switch to message mode shortly after the first touch; the touch itself is not consumed
        binding.workchatMessageInput.setOnTouchListener { _, _ ->
            if (!isMessageModeEnabled) {
                // The flag is set only when the posted action runs, so each touch within those 100
                // ms posts another call, which re-applies the same constraints.
                getMessageInput().postDelayed({
                    enableMessageMode()
                }, 100)
            }

            // Returning false leaves the touch to the EditText, so focus, cursor placement and the
            // keyboard still work.
            false
        }

        binding.expandIcon.setOnClickListener {
            // The flag is flipped after the call because shrinkMessageInput acts only while
            // isExpanded is still true; flipping first would make shrinking a no-op.
            if (isExpanded) shrinkMessageInput() else expandMessageInput()
            isExpanded = !isExpanded
        }

        placeholderDrawable.setColorSchemeColors(
            ContextCompat.getColor(context, R.color.wiw_green),
            ContextCompat.getColor(context, R.color.wiw_green_dark),
            ContextCompat.getColor(context, R.color.wiw_green_light)
        )
        placeholderDrawable.centerRadius = 30f
        placeholderDrawable.strokeWidth = 5f
        placeholderDrawable.start()
    }

    fun getMessageInput(): EditText {
        return binding.workchatMessageInput
    }

    fun getCameraIcon(): ImageView {
        return binding.cameraIcon
    }

    fun getSendButton(): ImageView {
        return binding.send
    }

    fun getImageCancelButton() : ImageView {
        return binding.imageCancelButton
    }

    fun getExpandButton() : ImageView {
        return binding.expandIcon
    }

    /**
     * Does nothing unless expanded, and leaves isExpanded unchanged. The click handler updates
     * that flag itself.
     */
    fun shrinkMessageInput() {
        if (isExpanded) {
            shrinkClickListener?.onClick(binding.expandIcon)
            binding.expandIcon.setImageResource(R.drawable.ic_expand)

            val parent = binding.messageTextContainer
            val constraints = ConstraintSet().apply {
                clone(parent)
                // Re-links the camera icon's top below the text field, undoing the clear in
                // expandMessageInput.
                connect(binding.cameraIcon.id, ConstraintSet.TOP, binding.workchatMessageInput.id, ConstraintSet.BOTTOM, 0)
            }

            constraints.applyTo(parent)
            binding.updatedMessageContainer.layoutParams.height = LayoutParams.WRAP_CONTENT
            binding.messageTextContainer.layoutParams.height = LayoutParams.WRAP_CONTENT
            binding.workchatMessageInput.layoutParams.height = LayoutParams.WRAP_CONTENT
            binding.workchatMessageInput.maxLines = Constants.MESSAGE_MODE_MAX_LINES
            // The layout params were changed in place rather than reassigned, so each view must
            // request a new layout.
            binding.updatedMessageContainer.requestLayout()
            binding.messageTextContainer.requestLayout()
            binding.workchatMessageInput.requestLayout()
        }
    }

    /**
     * Has no guard; the expand icon's click handler decides when to call it and updates
     * isExpanded.
     */
    private fun expandMessageInput() {
        expandClickListener?.onClick(binding.expandIcon)
        binding.expandIcon.setImageResource(R.drawable.ic_shrink)

        val parent = binding.messageTextContainer
        val constraints = ConstraintSet().apply {
            clone(parent)
            // With its top freed, the camera icon no longer pins the field's height, so the field
            // can stretch.
            clear(binding.cameraIcon.id, ConstraintSet.TOP)
        }

        constraints.applyTo(parent)
        binding.updatedMessageContainer.layoutParams.height = LayoutParams.MATCH_PARENT
        // In a ConstraintLayout a height of 0 means "match constraints", so the container and
        // field fill the space their constraints allow.
        binding.messageTextContainer.layoutParams.height = 0
        binding.workchatMessageInput.layoutParams.height = 0
        binding.workchatMessageInput.maxLines = Int.MAX_VALUE
        binding.updatedMessageContainer.requestLayout()
        binding.messageTextContainer.requestLayout()
        binding.workchatMessageInput.requestLayout()
    }

    /**
     * Centres the field vertically beside the camera icon with a 12 dp gap. It also hides send and
     * expand, resets the expand icon and both flags, and closes the keyboard.
     */
    fun disableMessageMode() {
        binding.workchatMessageInput.clearFocus()

        val constraintSet = ConstraintSet()
        val constraintLayout = binding.messageTextContainer

        constraintSet.apply {
            clone(constraintLayout)
            connect(binding.workchatMessageInput.id, ConstraintSet.TOP, binding.messageTextContainer.id, ConstraintSet.TOP, 0)
            connect(binding.workchatMessageInput.id, ConstraintSet.BOTTOM, binding.messageTextContainer.id, ConstraintSet.BOTTOM, 0)
            connect(binding.workchatMessageInput.id, ConstraintSet.START, binding.cameraIcon.id, ConstraintSet.END, 12.toPx(context))
            connect(binding.cameraIcon.id, ConstraintSet.TOP, binding.messageTextContainer.id, ConstraintSet.TOP, 0)
            connect(binding.cameraIcon.id, ConstraintSet.BOTTOM, binding.messageTextContainer.id, ConstraintSet.BOTTOM, 0)
        }

        // Called before applyTo, so it runs before the new constraints change the layout.
        animateChanges(constraintLayout)
        constraintSet.applyTo(constraintLayout)

        binding.send.setIsPresent(false)
        binding.expandIcon.setIsPresent(false)
        binding.workchatMessageInput.maxLines = Constants.NON_MESSAGE_MODE_MAX_LINES
        binding.expandIcon.setImageResource(R.drawable.ic_expand)
        isExpanded = false
        isMessageModeEnabled = false

        hideKeyboard(binding.workchatMessageInput)
    }

    /**
     * Puts the field on top with 12 dp margins, starting 4 dp after the camera icon's start, and
     * moves the icon below it. Send and expand appear, and the field grows to three lines.
     */
    private fun enableMessageMode() {
        val constraintSet = ConstraintSet()
        val constraintLayout = binding.messageTextContainer

        constraintSet.apply {
            clone(constraintLayout)
            connect(binding.workchatMessageInput.id, ConstraintSet.TOP, binding.messageTextContainer.id, ConstraintSet.TOP, 12.toPx(context))
            connect(binding.workchatMessageInput.id, ConstraintSet.BOTTOM, binding.cameraIcon.id, ConstraintSet.TOP, 12.toPx(context))
            connect(binding.workchatMessageInput.id, ConstraintSet.START, binding.cameraIcon.id, ConstraintSet.START, 4.toPx(context))
            connect(binding.cameraIcon.id, ConstraintSet.TOP, binding.workchatMessageInput.id, ConstraintSet.BOTTOM, 0)
            connect(binding.cameraIcon.id, ConstraintSet.BOTTOM, binding.messageTextContainer.id, ConstraintSet.BOTTOM, 12.toPx(context))
        }

        animateChanges(constraintLayout)
        constraintSet.applyTo(constraintLayout)

        binding.send.setIsPresent(true)
        binding.expandIcon.setIsPresent(true)
        binding.workchatMessageInput.maxLines = Constants.MESSAGE_MODE_MAX_LINES
        isMessageModeEnabled = true
    }

    private fun hideKeyboard(view: View) {
        // The non-null cast throws if the service lookup returns null.
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        
    }

    /**
     * A non-null uri shows the preview, hides the divider, loads the image, enters message mode
     * and enables send. A null uri hides the preview and disables send only when the text is
     * empty.
     */
    fun setImageUri(uri: Uri?) {

        if (uri != null) {
            binding.workchatMessageImage.setIsPresent(true)
            binding.wcMessageImageContainer.setIsPresent(true)
            binding.imageCancelButton.setIsPresent(true)
            binding.composeBoxDivider.setIsPresent(false)

            Glide.with(binding.root.context)
                .load(uri)
                .signature(ObjectKey(System.currentTimeMillis()))
                .placeholder(placeholderDrawable)
                .into(binding.workchatMessageImage)

            if (!isMessageModeEnabled) {
                enableMessageMode()
            }

            binding.send.isEnabled = true
        } else {
            binding.workchatMessageImage.setIsPresent(false)
            binding.wcMessageImageContainer.setIsPresent(false)
            binding.imageCancelButton.setIsPresent(false)
            binding.composeBoxDivider.setIsPresent(true)
            val messageText = binding.workchatMessageInput.text
            // isNullOrEmpty covers a null Editable; with text present, send stays enabled after
            // the image is removed.
            if (messageText.isNullOrEmpty()) {
                binding.send.isEnabled = false
            }
        }
    }

    /**
     * Replaces any previously set listener.
     */
    fun setExpandClickListener(listener: OnClickListener) {
        expandClickListener = listener
    }

    /**
     * Replaces any previously set listener.
     */
    fun setShrinkClickListener(listener: OnClickListener) {
        shrinkClickListener = listener
    }
}

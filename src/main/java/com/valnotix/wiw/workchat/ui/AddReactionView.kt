/*
 * Makes a tappable view that opens the emoji picker bottom sheet for the message last passed to
 * setMessage. A tap looks up the sheet by a fixed tag in the hosting activity's fragment manager.
 * If the sheet exists, it gets the current message and is shown again. Otherwise a new sheet is
 * created, added under that tag and shown. setMessage must run before the first tap, because
 * message is lateinit.
 */
package com.valnotix.wiw.workchat.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.valnotix.wiw.chat.MessageEntity
import com.valnotix.wiw.databinding.ViewAddReactionBinding

class AddReactionView : LinearLayout {
    private lateinit var binding: ViewAddReactionBinding

    /**
     * Set only through setMessage. A tap before that throws UninitializedPropertyAccessException
     * when showEmojiPicker reads it.
     */
    private lateinit var message: MessageEntity

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        binding = ViewAddReactionBinding.inflate(LayoutInflater.from(context), this, true)
        binding.root.setOnClickListener { showEmojiPicker() }
    }

    fun setMessage(message: MessageEntity) {
        this.message = message
    }

    /**
     * Yields null when the view's context is neither activity type. Every later call is null-safe,
     * so the tap then does nothing.
     */
    private fun getFragmentManagerFromContext(): FragmentManager? {
        return if (context is AppCompatActivity) {
            (context as AppCompatActivity).supportFragmentManager
        } else if (context is FragmentActivity) {
            (context as FragmentActivity).supportFragmentManager
        } else {
            null
        }
    }

    private fun showEmojiPicker() {
        val bottomSheetFragment =
            getFragmentManagerFromContext()?.findFragmentByTag("com.valnotix.wiw.workchat.messageBottomSheet.bottomSheetFragment") as? WorkchatEmojiPickerBottomSheet

        val message = this.message
        // Reusing the tagged sheet keeps a second picker from being added under the same tag.
        if (bottomSheetFragment != null) {
            bottomSheetFragment.setMessage(message)
            // commitAllowingStateLoss lets the transaction run even after the activity has saved
            // its state, at the cost that the change may be lost on restore.
            getFragmentManagerFromContext()?.beginTransaction()
                ?.show(bottomSheetFragment)
                ?.commitAllowingStateLoss()
        } else {
            val bottomSheetFragment2 =
                WorkchatEmojiPickerBottomSheet().also { it.setMessage(message) };
            getFragmentManagerFromContext()?.beginTransaction()
                ?.add(bottomSheetFragment2, "com.valnotix.wiw.workchat.messageBottomSheet.bottomSheetFragment")
                ?.show(bottomSheetFragment2)
                ?.commitAllowingStateLoss()
        }
    }
}

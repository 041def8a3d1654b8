/*
 * Bottom sheet that lets the user pick an emoji reaction for one message and publishes the choice
 * as an EmojiPickedEvent on SharedEventFlow. The caller must hand over the message with setMessage
 * before the view is created. After every pick the sheet closes itself, and it skips the event
 * when the current user has already reacted with that emoji.
 */
package com.valnotix.wiw.workchat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.chat.MessageEntity
import com.valnotix.wiw.databinding.BottomSheetWorkchatEmojiPickerBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.util.getEmojiUnicode
import com.cynovio.core.model.User

class WorkchatEmojiPickerBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetWorkchatEmojiPickerBinding

    private lateinit var message: MessageEntity

    lateinit var currentUser: User

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetWorkchatEmojiPickerBinding.inflate(inflater)

        Injector.getUserComponent().inject(this)

        // The message is held only in this field, not in arguments or saved state, so a sheet
        // recreated by the framework has none and closes itself. The state-loss variant avoids an
        // exception if state was already saved.
        if (!::message.isInitialized) {
            dismissAllowingStateLoss()
        }

        setupListeners()

        return binding.root
    }

    private fun setupListeners() {
        binding.emojiPicker.setOnEmojiPickedListener { emoji ->
            val msg = message
            // Example: a reaction with userIds ["a", "b"] exists for the picked emoji. If user "a"
            // picks it, the sheet closes with no event; if user "c" picks it, the code falls
            // through and sends one.
            if (msg.getReactions().map { it.unicode }
                    .contains(emoji.emoji.getEmojiUnicode())) {
                val reaction =
                    msg.getReactions().firstOrNull { it.unicode == emoji.emoji.getEmojiUnicode() }
                val reactedUserIds = reaction?.userIds

                // Already reacted with this emoji: nothing to send
                if (reaction == null || reactedUserIds == null || reactedUserIds.contains(currentUser.id)) {
                    dismiss()
                    return@setOnEmojiPickedListener
                }
            }
            SharedEventFlow.sendEvent(EmojiPickedEvent(msg, emoji.emoji, currentUser.id))
            dismiss()
        }
    }

    fun setMessage(message: MessageEntity) {
        this.message = message
    }
}

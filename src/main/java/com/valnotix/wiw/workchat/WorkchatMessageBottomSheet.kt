/*
 * Shows a bottom sheet of actions for one chat message, driven by a MessageOptionsVM passed in
 * through initialize. The view is built in onCreateView: dependencies are injected, buttons are
 * shown to match the view model's flags, and click listeners are wired. Copy writes the message
 * body to the clipboard. Delete publishes an event on the shared event flow. Add reaction hands
 * off to the emoji picker sheet, reusing it by tag when present. Every action dismisses this
 * sheet.
 */
package com.valnotix.wiw.workchat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.BottomSheetWorkchatMessageBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.util.ui.setIsPresent
import com.valnotix.wiw.workchat.ui.WorkchatEmojiPickerBottomSheet
import javax.inject.Inject

class WorkchatMessageBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetWorkchatMessageBinding

    /**
     * Stays null until initialize is called.
     */
    private var messageVM: MessageOptionsVM? = null

    @Inject
    lateinit var featureRouter: FeatureRouter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetWorkchatMessageBinding.inflate(inflater)
        // Injection happens before setup so featureRouter is set by the time listeners exist.
        Injector.userComponent.inject(this)
        setup()
        return binding.root
    }

    /**
     * Must run before onCreateView. Otherwise setupButtons sees a null messageVM, and the edit,
     * delete and copy buttons stay hidden.
     */
    fun initialize(messageOptionsVM: MessageOptionsVM) {
        this.messageVM = messageOptionsVM
    }

    private fun setup() {
        setupButtons()
        setupListeners()
    }

    private fun setupButtons() {
        // Start from hidden so that only the flags set on messageVM turn buttons on.
        hideAllButtons()
        messageVM?.let {
            binding.editMessageButton.setIsPresent(it.canEditMessage)
            binding.deleteMessageButton.setIsPresent(it.canDeleteMessage)
            binding.copyTextButton.setIsPresent(it.isText)
            binding.addReactionButton.setIsPresent(it.canAddReactionToMessage)
            // Non-text messages are treated as photos, so the delete label changes to match.
            if(!it.isText) {
                binding.deleteButtonText.text = getString(R.string.delete_photo)
            }
        }
    }

    private fun setupListeners() {
        binding.copyTextButton.setOnClickListener {
            copyTextToClipboard(requireActivity(), messageVM?.messageWithParticipant?.message?.body.toString())
            dismiss()
        }
        binding.editMessageButton.setOnClickListener {
            //TODO: edit message
            dismiss()
        }
        binding.deleteMessageButton.setOnClickListener {
            messageVM?.let {
                // Deletion is handled by whoever collects this event. The sheet only announces it
                // and dismisses whether or not a view model was set.
                SharedEventFlow.sendEvent(MessageActionEvent.DeleteMessageEvent(it))
            }
            dismiss()
        }
        binding.addReactionButton.setOnClickListener {
            showEmojiPicker()
            dismiss()
        }
    }

    private fun showEmojiPicker() {
        // Looks up an existing emoji picker under the shared tag so that repeated taps reuse one
        // fragment instead of adding duplicates.
        val fragment = parentFragmentManager.findFragmentByTag(WorkchatMessageBottomSheetKeys.BOTTOM_SHEET)
                as? WorkchatEmojiPickerBottomSheet

        val message = messageVM?.messageWithParticipant?.message
        fragment?.let {
            message?.let {
                fragment.setMessage(it)
            }
            // commitAllowingStateLoss lets the transaction go through even after the host's state
            // is saved, at the cost of losing it on restore.
            parentFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
        } ?: run {
            // No picker exists yet, so one is created and added under the tag that the lookup
            // above searches for.
            val emojiSheet = WorkchatEmojiPickerBottomSheet()
            message?.let {
                emojiSheet.setMessage(it)
            }
            parentFragmentManager.beginTransaction()
                    .add(emojiSheet, WorkchatMessageBottomSheetKeys.BOTTOM_SHEET)
                    .show(emojiSheet)
                    .commitAllowingStateLoss()
        }
    }

    private fun hideAllButtons() {
        binding.editMessageButton.setIsPresent(false)
        binding.deleteMessageButton.setIsPresent(false)
        binding.copyTextButton.setIsPresent(false)
    }

    private fun copyTextToClipboard(context: Context, text: String) {
        val clipboard: ClipboardManager = context
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // The label "WorkChatMessage" only describes the clip; the copied content is the text
        // argument.
        val clip: ClipData = ClipData.newPlainText("WorkChatMessage", text)

        clipboard.setPrimaryClip(clip)
    }

}

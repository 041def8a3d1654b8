/*
 * A confirmation dialog for saving a shift, set up by a DialogMode passed in its arguments through
 * DialogFragmentBuilder. onViewCreated reads the mode and sets the title and message. For already
 * published shifts it also hides the plain Save button and relabels the other one as Save. Each
 * button, and cancelling the dialog, posts an event on RxBus2, and the subscriber decides what
 * happens next.
 */
package com.valnotix.wiw.shift.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.DialogPublishShiftBinding
import com.valnotix.wiw.util.ui.setIsPresent

class PublishShiftDialogFragment : DialogFragment() {
    private lateinit var binding: DialogPublishShiftBinding

    object PublishDialogCancelButtonPressEvent
    data class PublishDialogConfirmButtonPressEvent(val shouldPublish: Boolean)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPublishShiftBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // A fragment created without arguments skips initView entirely, so it keeps its layout
            // defaults and has no button listeners.
            val mode = it.getSerializable(DialogFragmentBuilder.KEY_MODE) as DialogMode
            initView(mode)
        }
    }

    private fun initView(mode: DialogMode) {
        when (mode) {
            DialogMode.PUBLISH -> {
                binding.dialogTitle.text = getString(R.string.create_new_shift)
                binding.dialogMessage.text = getString(R.string.message_create_shift)
            }

            DialogMode.PUBLISH_OPEN_SHIFT -> {
                binding.dialogTitle.text = getString(R.string.create_openshift)
                // Only the open-shift publish mode forces the message visible; the other modes
                // only set its text.
                binding.dialogMessage.setIsPresent(true)
                binding.dialogMessage.text = getString(R.string.message_create_openshift)
            }

            DialogMode.UPDATE -> {
                binding.dialogTitle.text = getString(R.string.update_shift)
                binding.dialogMessage.text = getString(R.string.message_update_shift_unpublished)
            }

            DialogMode.UPDATE_PUBLISHED -> {
                binding.dialogTitle.text = getString(R.string.update_shift)
                binding.dialogMessage.text = getString(R.string.message_update_shift_published)
                // Published modes leave a single button, which sends shouldPublish = true.
                binding.btnSave.setIsPresent(false)
                binding.btnSavePublish.text = getString(R.string.save)
            }

            DialogMode.UPDATE_PUBLISHED_OPEN -> {
                binding.dialogTitle.text = getString(R.string.update_openshift)
                binding.dialogMessage.text = getString(R.string.message_update_openshift_published)
                binding.btnSave.setIsPresent(false)
                binding.btnSavePublish.text = getString(R.string.save)
            }
        }
        // A back press or outside tap cancels without any button press, so the cancel event is
        // also sent here; dismiss() from a button doesn't trigger this listener.
        dialog?.apply {
            setOnCancelListener {
                RxBus2.send(PublishDialogCancelButtonPressEvent)
            }
        }
        binding.btnCancel.setOnClickListener {
            RxBus2.send(PublishDialogCancelButtonPressEvent)
            dialog?.dismiss()
        }
        // Save sends shouldPublish = false and Save & Publish sends true; each then dismisses the
        // dialog.
        binding.btnSave.setOnClickListener {
            RxBus2.send(PublishDialogConfirmButtonPressEvent(false))
            dialog?.dismiss()
        }
        binding.btnSavePublish.setOnClickListener {
            RxBus2.send(PublishDialogConfirmButtonPressEvent(true))
            dialog?.dismiss()
        }
    }

    enum class DialogMode {
        PUBLISH, PUBLISH_OPEN_SHIFT, UPDATE, UPDATE_PUBLISHED, UPDATE_PUBLISHED_OPEN
    }


    /**
     * The arguments Bundle is built once, at construction; each build() call creates a fresh
     * fragment that shares that Bundle.
     */
    class DialogFragmentBuilder(mode: DialogMode) {
        companion object {
            const val KEY_MODE = "key_dialog_mode"
        }

        val bundle = Bundle().apply {
            putSerializable(KEY_MODE, mode)
        }

        fun build() = PublishShiftDialogFragment().apply { arguments = bundle }
    }
}

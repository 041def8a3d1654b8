/*
 * Shows an attachment picker anchored bottom-left. Its camera and gallery rows each publish an
 * attach event on the shared event flow and then close the dialog. The nested sealed class lists
 * the attach and upload event kinds sent on that flow.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.DialogFragmentMessageAttachmentBinding
import timber.log.Timber

class MessageAttachmentDialogFragment : DialogFragment() {

    sealed class MessageAttachEvent {
        object CameraAttachEvent : MessageAttachEvent()
        object GalleryAttachEvent : MessageAttachEvent()

        object ImageUploadEvent : MessageAttachEvent()
        object GalleryUploadEvent : MessageAttachEvent()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs once the dialog and its window exist. The attributes are read, changed and
        // assigned back so the window applies them. The dim flag is set with a dim amount of zero,
        // so the background is not darkened.
        dialog!!.window!!.apply {
            val params = attributes
            params.dimAmount = 0f
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            setGravity(Gravity.LEFT or Gravity.BOTTOM)
            attributes = params
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DialogFragmentMessageAttachmentBinding.inflate(inflater, container, false)

        binding.attachCameraRow.setOnClickListener {
            Timber.v("attachCameraRow")
            // The send runs in a coroutine on the fragment's lifecycleScope, and dismiss() is
            // called right after launching it rather than after the send finishes.
            lifecycleScope.launchWhenCreated {
                SharedEventFlow.sendEvent(MessageAttachEvent.CameraAttachEvent)
            }
            dismiss()
        }

        binding.attachGalleryRow.setOnClickListener {
            Timber.v("attachGalleryRow")
            lifecycleScope.launchWhenCreated {
                SharedEventFlow.sendEvent(MessageAttachEvent.GalleryAttachEvent)
            }
            dismiss()
        }

        return binding.root
    }


    /**
     * Returning this style id makes the dialog use the attachment dialog theme instead of the
     * default.
     */
    override fun getTheme(): Int {
        return R.style.WorkChatMessageAttachmentDialog
    }
}

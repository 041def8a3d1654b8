package com.valnotix.wiw.ui.paygates

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.valnotix.wiw.R

/**
 * Shown once, the first time the work chat channel list opens; it only introduces the feature.
 */
class WorkChatWelcomeDialogFragment : DialogFragment() {

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    AlertDialog.Builder(requireContext())
      .setTitle(R.string.workchat)
      .setMessage(R.string.workchat_welcome_custom_chats)
      .setPositiveButton(R.string.got_it) { _, _ -> dismiss() }
      .create()
}

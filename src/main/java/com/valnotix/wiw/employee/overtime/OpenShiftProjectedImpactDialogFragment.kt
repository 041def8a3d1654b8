/*
 * Shows a dialog with one worker's avatar, name and projected over-max, overtime and
 * double-overtime hours for a scheduling conflict. The caller must pass the conflict and the two
 * callbacks through the setters before the dialog starts, since onStart reads them to size the
 * window and fill the views. The confirm button runs onOk and then closes the dialog. Both the
 * confirm button and the Back key close it through dismissDialog, so onDismiss runs before the
 * fragment is dismissed. If the conflict has neither an overtime nor a max-hours conflict, the
 * dialog closes itself as soon as it starts.
 */
package com.valnotix.wiw.employee.overtime

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valnotix.wiw.databinding.DialogFragmentOpenShiftProjectedImpactBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.util.ui.fillAvatarView
import com.cynovio.core.pref.APIEnvironment
import javax.inject.Inject

class OpenShiftProjectedImpactDialogFragment : DialogFragment() {

    @Inject
    lateinit var apiEnvironment: APIEnvironment

    /**
     * Kept only in this field and not in the arguments bundle, so a fragment recreated by the
     * system has none, and onStart then leaves the views unfilled.
     */
    private var conflictViewModel: ConflictViewModel? = null
    private var onOk: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null
    private val overtimeUtils = OvertimeUtils()
    private lateinit var binding: DialogFragmentOpenShiftProjectedImpactBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Injection runs while the dialog is built, so apiEnvironment is only usable from this
        // point on.
        Injector.getUserComponent().inject(this)
        // Returning true consumes Back so the default cancel path is skipped, and closing goes
        // through dismissDialog so onDismiss still runs.
        dialog.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    dismissDialog()
                    true
                }
                else -> false
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentOpenShiftProjectedImpactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The display width sets the dialog width: 95% in portrait and 75% in landscape, so a
        // 1080-pixel portrait width gives 1026.
        val size = Point()
        @Suppress("DEPRECATION")
        dialog?.window?.windowManager?.defaultDisplay?.getSize(size)
        val width: Int =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                (size.x * 0.95).toInt()
            } else {
                (size.x * 0.75).toInt()
            }
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        // This runs on every onStart, so the views and click listener are set again each time the
        // fragment becomes visible.
        conflictViewModel?.let {
            handleConflict(it)
        }
    }

    fun setConflict(conflictViewModel: ConflictViewModel) {
        this.conflictViewModel = conflictViewModel
    }

    fun setOnOkListener(onOk: () -> Unit) {
        this.onOk = onOk
    }

    fun setOnDismissListener(onDismiss: () -> Unit) {
        this.onDismiss = onDismiss
    }

    private fun handleConflict(conflict: ConflictViewModel) {
        binding.actionConfirm.setOnClickListener {
            onOk?.invoke()
            dismissDialog()
        }

        // With no context the avatar and name are left unset, but the hours section is still
        // handled.
        context?.let { ctx ->
            val user = conflict.user
            user.fillAvatarView(ctx, binding.avatar)
            binding.name.text = user.fullName
        }

        val shouldShowOvertimeSection =
            conflict.hasOvertimeConflict() || conflict.hasMaxHoursConflict()

        // A conflict with nothing to show in the hours section closes the dialog at once, which
        // also fires onDismiss.
        if (shouldShowOvertimeSection) {
            handleOvertimeConflict(conflict)
        } else {
            dismissDialog()
        }
    }

    private fun handleOvertimeConflict(conflict: ConflictViewModel) {
        overtimeUtils.fillOvertimeTextViews(
            resources = resources,
            conflictViewModel = conflict,
            hoursOverMax = binding.hoursOverMax,
            hoursOT = binding.hoursOT,
            hoursDoubleOT = binding.hoursDoubleOT
        )
    }

    /**
     * onDismiss is called before dismiss(), so the callback runs while the fragment is still
     * attached.
     */
    private fun dismissDialog() {
        onDismiss?.invoke()
        dismiss()
    }
}

/*
 * Shows a dialog with a user's avatar and name and fills three text views with their overtime and
 * over-max hours, taken from a ConflictViewModel. The caller passes the conflict and the OK and
 * dismiss callbacks through the setters, and these must be set before the dialog starts. onStart
 * then sizes the window and binds the conflict. The confirm button, the back key and the case with
 * no relevant conflict all close the dialog through dismissDialog, so the dismiss callback runs on
 * each of these paths.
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
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.valnotix.wiw.databinding.DialogFragmentDropProjectedImpactBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.util.ui.fillAvatarView
import com.cynovio.core.pref.APIEnvironment
import javax.inject.Inject

class DropProjectedImpactDialogFragment: DialogFragment() {

    private val overtimeUtils = OvertimeUtils()
    private lateinit var binding: DialogFragmentDropProjectedImpactBinding

    @Inject
    lateinit var apiEnvironment: APIEnvironment
    /**
     * Set by setOnOkListener and invoked only from the confirm button, just before the dialog
     * closes.
     */
    private var onOk: (() -> Unit)? = null
    /**
     * Read only in onStart; if it is still null there, no data is bound and the confirm button
     * gets no click handler.
     */
    private var conflictViewModel: ConflictViewModel? = null
    private var onDismiss: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Injection happens here, before onCreateView and onStart, so apiEnvironment is populated
        // before any later lifecycle step.
        Injector
            .getUserComponent()
            .inject(this)

        dialog.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // this overrides behavior of the back button so the dialog is dismissed properly.
                    dismissDialog()

                    true
                }
                else -> {
                    // Returning false leaves every other key to the dialog's default handling.
                    false
                }
            }
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentDropProjectedImpactBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val dimensions = Point()
        // If any link in this chain is null, dimensions stays at 0,0 and the computed width is 0.
        dialog?.window?.windowManager?.defaultDisplay?.getSize(dimensions)

        val widthPercentage = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            0.95
        } else {
            0.75
        }
        // For example, a 1080 px portrait width gives 1026 px, and a 1920 px landscape width gives
        // 1440 px.
        val width = (dimensions.x * widthPercentage).toInt()

        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

        // Because binding happens in onStart, it runs again every time the fragment restarts.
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
        // onOk runs first and dismissDialog then fires onDismiss, so both callbacks run on
        // confirm.
        binding.actionConfirm.setOnClickListener {
            onOk?.invoke()
            dismissDialog()
        }

        // Without a context, the avatar and name are left unset, but the overtime check below
        // still runs.
        context?.let {
            val user = conflict.user
            user.fillAvatarView(it, binding.avatar)

            binding.name.text = user.fullName
        }

        when {
            (conflict.hasOvertimeConflict() || conflict.hasMaxHoursConflict()) -> {
                handleOvertimeConflict(conflict)
            }
            else -> {
                // A conflict with neither overtime nor max hours closes the dialog at once and
                // still fires onDismiss.
                dismissDialog()
            }
        }
    }

    private fun handleOvertimeConflict(conflict: ConflictViewModel) {
        overtimeUtils.fillOvertimeTextViews(resources, conflict, binding.hoursOverMax, binding.hoursOT, binding.hoursDoubleOT)
    }

    /**
     * Every close path goes through here, so onDismiss runs before the fragment's own dismiss.
     */
    private fun dismissDialog() {
        onDismiss?.invoke()
        dismiss()
    }

}

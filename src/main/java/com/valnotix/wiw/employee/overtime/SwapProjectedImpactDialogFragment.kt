/*
 * Shows how a shift swap would change hours over the maximum, overtime and double overtime for two
 * users: the one giving up the shift and the one taking it. Callers pass both conflict view models
 * and the callbacks through the setters before the dialog starts. Then onStart sizes the window
 * and fills the views. The confirm button and the back key both go through dismissDialog, so
 * onDismiss runs on either path; on confirm, onOk runs first.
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
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valnotix.wiw.databinding.DialogFragmentSwapProjectedImpactBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.util.ui.fillAvatarView
import com.cynovio.core.pref.APIEnvironment

class SwapProjectedImpactDialogFragment : DialogFragment() {

    /**
     * Both stay null until setData is called. If either is missing, the impact sections keep their
     * inflated state, but the confirm button is still wired.
     */
    private var originalConflictViewModel: ConflictViewModel? = null
    private var potentialConflictViewModel: ConflictViewModel? = null

    private var onOk: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    private val overtimeUtils = OvertimeUtils()

    /**
     * Filled by the injection call in onCreateDialog.
     */
    lateinit var apiEnvironment: APIEnvironment

    private lateinit var binding: DialogFragmentSwapProjectedImpactBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        Injector.userComponent.inject(this)

        // The back key is caught here so that onDismiss runs before the dialog closes. Returning
        // true consumes the event, and any other key falls through to the default handling.
        dialog.setOnKeyListener { dialogInterface, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_BACK) {
                dismissDialog()
                true
            } else false
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogFragmentSwapProjectedImpactBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val displayPoint = Point()
        dialog?.window?.windowManager?.defaultDisplay?.getSize(displayPoint)
        // On a display 1080 px wide, portrait gives 1080 × 0.95 = 1026 px and any other
        // orientation gives 810 px. The height always wraps its content.
        val widthFraction = when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> 0.95
            else -> 0.75
        }
        val width = (displayPoint.x * widthFraction).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        // This runs in onStart, after onCreateView has set the binding, so it repeats each time
        // the dialog starts.
        maybeShowProjectedImpacts()
    }

    fun setData(originalConflictViewModel: ConflictViewModel, potentialConflictViewModel: ConflictViewModel) {
        this.originalConflictViewModel = originalConflictViewModel
        this.potentialConflictViewModel = potentialConflictViewModel
    }

    fun setOnOkListener(onOk: () -> Unit) {
        this.onOk = onOk
    }

    fun setOnDismissListener(onDismiss: () -> Unit) {
        this.onDismiss = onDismiss
    }

    private fun maybeShowProjectedImpacts() {
        // The listener is set before the null checks below, so confirming works even when setData
        // was never called.
        binding.actionConfirm.setOnClickListener {
            onOk?.invoke()
            dismissDialog()
        }

        val originalViewModel = originalConflictViewModel ?: return
        val potentialViewModel = potentialConflictViewModel ?: return

        // Each user's section is shown only when that view model reports new max hours or
        // overtime.
        val respectOriginalMaxHoursSettings = originalViewModel.hasNewMaxHoursOrOvertime()
        val  respectPotentialMaxHoursSettings = potentialViewModel.hasNewMaxHoursOrOvertime()

        val bothAffectedByMaxHoursSettings = respectOriginalMaxHoursSettings && respectPotentialMaxHoursSettings

        with (binding) {
            // ViewBinding makes these containers nullable when a layout variant lacks them, and
            // the safe call then skips the visibility change.
            originalShiftUserContainer?.visibility = if (respectOriginalMaxHoursSettings) {
                fillViews(
                    originalViewModel,
                    originalShiftUserAvatar,
                    originalShiftUserName,
                    originalShiftProjectedImpact.hoursOverMax,
                    originalShiftProjectedImpact.hoursOT,
                    originalShiftProjectedImpact.hoursDoubleOT
                )

                View.VISIBLE
            } else View.GONE

            potentialShiftUserContainer?.visibility = if (respectPotentialMaxHoursSettings) {
                fillViews(
                    potentialViewModel,
                    potentialShiftUserAvatar,
                    potentialShiftUserName,
                    potentialShiftProjectedImpact.hoursOverMax,
                    potentialShiftProjectedImpact.hoursOT,
                    potentialShiftProjectedImpact.hoursDoubleOT
                )

                View.VISIBLE
            } else View.GONE

            // The divider appears only when both sections are visible, so it always sits between
            // two shown sections.
            divider?.visibility = if (bothAffectedByMaxHoursSettings) View.VISIBLE else View.GONE
        }
    }

    private fun fillViews(
        conflict: ConflictViewModel,
        avatar: ImageView,
        userName: TextView,
        hoursOverMax: TextView,
        hoursOT: TextView,
        hoursDoubleOT: TextView,
    ) {
        // The avatar and name are filled only while a context is available. The three hour fields
        // are filled by OvertimeUtils from the same conflict.
        context?.let { context ->
            conflict.user.run {
                fillAvatarView(context, avatar)
                userName.text = fullName
            }
        }
        overtimeUtils.fillOvertimeTextViews(resources, conflict, hoursOverMax, hoursOT, hoursDoubleOT)
    }

    /**
     * onDismiss is called before dismiss, so the callback runs while the fragment is still shown.
     */
    private fun dismissDialog() {
        onDismiss?.invoke()
        dismiss()
    }
}

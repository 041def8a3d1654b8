/*
 * Shows a modal that lists a user's scheduling conflicts (shift, time off, unavailability) and the
 * projected overtime or max-hours impact of an assignment, with either Assign/Cancel buttons or a
 * single OK button. FragmentBuilder creates the fragment and stores the mode as an int in its
 * arguments. The caller then hands over the conflict and callbacks through setters, which keep
 * them in plain fields. onViewCreated picks the buttons from the mode, and onStart sizes the
 * window and fills the conflict views. Every button and the back key close through dismissDialog,
 * so onDismiss runs before the dialog goes away.
 */
package com.valnotix.wiw.employee.overtime

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.graphics.Point
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.DialogFragmentOvertimeConfirmationModalBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.util.getFormattedTimeRange
import com.valnotix.wiw.util.ui.fillAvatarView
import com.cynovio.core.pref.APIEnvironment
import javax.inject.Inject

class ShiftConflictAndProjectedImpactDialogFragment : DialogFragment() {
    /**
     * Used only by handleOvertimeConflict to fill the three overtime text views.
     */
    private val overtimeUtils = OvertimeUtils()

    /**
     * Stays ASSIGN unless the arguments hold a non-negative mode; an unmatched number also falls
     * back to ASSIGN.
     */
    private var mode: FragmentBuilder.ImpactModalMode = FragmentBuilder.ImpactModalMode.ASSIGN

    private var onAssign: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null
    private var onOk: (() -> Unit)? = null
    /**
     * Runs on the back key, after any button callback, and when the dialog is cancelled.
     */
    private var onDismiss: (() -> Unit)? = null

    private lateinit var binding: DialogFragmentOvertimeConfirmationModalBinding
    /**
     * Stays null until setConflict is called; onStart renders only a non-null value, so it must be
     * set before the dialog starts.
     */
    private var conflictViewModel: ConflictViewModel? = null

    @Inject
    lateinit var apiEnvironment: APIEnvironment

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // DialogFragment creates the dialog before the view, so this injected value is set first
        // and a serialized one from the arguments can replace it in onViewCreated.
        Injector.userComponent.inject(this)

        // Returning true consumes the back key, so the default cancel is skipped and closing goes
        // through dismissDialog instead.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissDialog()
                true
            } else {
                false
            }
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogFragmentOvertimeConfirmationModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The default of -1 marks a missing key. For example, 1 maps to OK, while 5 makes fromMode
        // return null and leaves ASSIGN.
        arguments?.getInt(FragmentBuilder.KEY_MODAL_MODE, -1)?.let {
            if (it >= 0) {
                mode = FragmentBuilder.ImpactModalMode.fromMode(it) ?: FragmentBuilder.ImpactModalMode.ASSIGN
            }
        }

        arguments?.getSerializable(FragmentBuilder.KEY_API_ENV)?.let {
            apiEnvironment = it as APIEnvironment
        }

        when (mode) {
            FragmentBuilder.ImpactModalMode.ASSIGN -> showAssignAndCancel()
            FragmentBuilder.ImpactModalMode.OK -> showOk()
        }
    }

    override fun onStart() {
        super.onStart()

        // getSize fills the point with the display size in pixels; if the window is missing the
        // point stays at 0,0.
        val size = Point()
        dialog?.window?.windowManager?.defaultDisplay?.getSize(size)

        val dialogWidthFactor = when (resources.configuration.orientation) {
            ORIENTATION_PORTRAIT -> 0.95
            else -> 0.75
        }

        // For example, a 1080-pixel-wide portrait display gives 1080 * 0.95 = 1026, and a
        // 1920-pixel landscape display gives 1920 * 0.75 = 1440.
        val width = (size.x * dialogWidthFactor).toInt()

        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

        // onStart runs each time the fragment starts, so the views are refilled from the stored
        // conflict on every start.
        conflictViewModel?.let(::handleConflict)
    }

    fun setConflict(conflictViewModel: ConflictViewModel?) {
        // Only stores the value; a dialog that has already started is not redrawn.
        this.conflictViewModel = conflictViewModel
    }

    fun setOnAssignAndCancelListeners(onAssign: () -> Unit, onCancel: () -> Unit) {
        this.onAssign = onAssign
        this.onCancel = onCancel
    }

    fun setOnOkListener(onOk: () -> Unit) {
        this.onOk = onOk
    }

    fun setOnDismissListener(onDismiss: () -> Unit) {
        this.onDismiss = onDismiss
    }

    /**
     * Fires for cancels such as a touch outside; the back key never reaches here because the key
     * listener consumes it.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDismiss?.invoke()
    }

    private fun handleConflict(conflictViewModel: ConflictViewModel) {
        // The avatar and name are filled only while a context is attached.
        context?.let { ctx ->
            conflictViewModel.user.let { user ->
                user.fillAvatarView(ctx, binding.avatar)
                binding.name.text = user.fullName
            }
        }

        if (conflictViewModel.hasSchedulingConflict()) {
            handleSchedulingConflict(conflictViewModel)
        } else {
            hideSchedulingConflictContainer()
        }

        // One section covers both cases: an overtime conflict or a max-hours conflict shows the
        // projected impact.
        if (conflictViewModel.hasOvertimeConflict() || conflictViewModel.hasMaxHoursConflict()) {
            handleOvertimeConflict(conflictViewModel)
        } else {
            hideProjectedImpactContainer()
        }
    }

    private fun handleSchedulingConflict(conflictViewModel: ConflictViewModel) {
        showSchedulingConflictContainer()

        val user = conflictViewModel.user

        // The let block sets the text as a side effect and yields the visibility. A missing shift,
        // or a missing start or end time, hides the line.
        binding.shiftConflict.visibility = conflictViewModel.conflictingShift
            ?.let {
                val start = it.startDateTime
                val end = it.endDateTime
                if (start != null && end != null) {
                    binding.shiftConflict.text = getString(
                        R.string.conflict_shift,
                        getFormattedTimeRange(start, end, false, user, null)
                    )
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } ?: View.GONE

        binding.timeOffConflict.visibility = conflictViewModel.conflictingRequest
            ?.let {
                // An all-day request has no times: its dates already span the whole days.
                val start = it.startTime?.let(it.startDate::withTime) ?: it.startDate
                val end = it.endTime?.let(it.endDate::withTime) ?: it.endDate
                if (start != null && end != null) {
                    binding.timeOffConflict.text = getString(
                        R.string.conflict_time_off,
                        if (it.isAllDay) getString(R.string.all_day) else getFormattedTimeRange(start, end, false, user, null)
                    )
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } ?: View.GONE

        // Visibility is set in both branches, so a stale unavailability line is hidden when there
        // is no conflicting availability.
        conflictViewModel.conflictingAvailability
            ?.let {
                val unavailableText = if (it.allDay) {
                    getString(R.string.all_day)
                } else {
                    getFormattedTimeRange(it.startTime, it.endTime, false, user, null)
                }

                binding.unavailableConflict.text = getString(
                    R.string.conflict_unavailable,
                    unavailableText
                )
                binding.unavailableConflict.visibility = View.VISIBLE
            } ?: run { binding.unavailableConflict.visibility = View.GONE }
    }

    private fun handleOvertimeConflict(conflictViewModel: ConflictViewModel) {
        showProjectedImpactContainer()

        overtimeUtils.fillOvertimeTextViews(
            resources,
            conflictViewModel,
            binding.hoursOverMax,
            binding.hoursOT,
            binding.hoursDoubleOT
        )
    }

    /**
     * The callback runs before dismiss, while the fragment is still attached.
     */
    private fun dismissDialog() {
        onDismiss?.invoke()
        dismiss()
    }

    private fun showAssignAndCancel() {
        // Each button runs its own callback and then dismissDialog, so onDismiss always follows
        // onAssign or onCancel.
        with(binding.actionConfirm) {
            visibility = View.VISIBLE
            setOnClickListener {
                onAssign?.invoke()
                dismissDialog()
            }
        }

        with(binding.actionCancel) {
            visibility = View.VISIBLE
            setOnClickListener {
                onCancel?.invoke()
                dismissDialog()
            }
        }
    }

    private fun showOk() {
        // OK mode reuses the confirm button with a new label and hides cancel.
        binding.actionCancel.visibility = View.GONE

        with(binding.actionConfirm) {
            visibility = View.VISIBLE
            text = getString(R.string.action_ok)
            setOnClickListener {
                onOk?.invoke()
                dismissDialog()
            }
        }
    }

    private fun hideSchedulingConflictContainer() {
        binding.schedulingConflictContainer.visibility = View.GONE
    }

    private fun showSchedulingConflictContainer() {
        binding.schedulingConflictContainer.visibility = View.VISIBLE
    }

    private fun hideProjectedImpactContainer() {
        binding.projectedImpactContainer.visibility = View.GONE
    }

    private fun showProjectedImpactContainer() {
        binding.projectedImpactContainer.visibility = View.VISIBLE
    }

    /**
     * The fragment is created when the builder is constructed, so build returns that same instance
     * each time, with a fresh arguments bundle.
     */
    class FragmentBuilder(val mode: ImpactModalMode = ImpactModalMode.ASSIGN) {
        companion object {
            /**
             * The prefix keeps these argument keys apart from other keys in the same bundle.
             */
            const val PREFIX = "com.valnotix.wiw.projectedImpactDialog"
            const val KEY_MODAL_MODE = "$PREFIX.mode"
            const val KEY_API_ENV = "$PREFIX.api_env"
        }

        private val fragment = ShiftConflictAndProjectedImpactDialogFragment()

        fun build(): ShiftConflictAndProjectedImpactDialogFragment = fragment.apply {
            Bundle().also {
                it.putInt(KEY_MODAL_MODE, mode.mode)
            }.also {
                arguments = it
            }
        }

        /**
         * The int value is what goes into the bundle; fromMode reverses it and returns null for
         * any number without a match.
         */
        enum class ImpactModalMode(val mode: Int) {
            ASSIGN(0),
            OK(1);

            companion object {
                fun fromMode(mode: Int): ImpactModalMode? = values().firstOrNull { it.mode == mode }
            }
        }
    }
}

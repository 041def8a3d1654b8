/*
 * Shows the action buttons that fit one employee's current activity status and opens the matching
 * screen when one is tapped. The caller must call initialize before the view is created, because
 * onCreateView injects featureRouter and then reads the item to decide which buttons are present.
 * Each click handler starts an activity, either directly or through the caller's result launcher,
 * and dismisses the sheet; most handlers also post CloseEmployeeActivityBottomSheetEvent on
 * RxBus2.
 */
package com.valnotix.wiw.clockin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.absences.AbsenceDetailActivity
import com.valnotix.wiw.absences.ReportAbsenceModalActivity
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.clockin.EmployeeActivityListItem.Status.ABSENT
import com.valnotix.wiw.clockin.EmployeeActivityListItem.Status.ALREADY_WORKED
import com.valnotix.wiw.clockin.EmployeeActivityListItem.Status.CLOCKED_IN
import com.valnotix.wiw.clockin.EmployeeActivityListItem.Status.MISSED_CLOCK_IN
import com.valnotix.wiw.clockin.EmployeeActivityListItem.Status.ON_BREAK
import com.valnotix.wiw.clockin.EmployeeActivityListItem.Status.SCHEDULED_LATER
import com.valnotix.wiw.databinding.BottomSheetWorkingTodayBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.shift.read.SendShiftReminderActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.ui.setIsPresent

class EmployeeActivityBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set by Injector.userComponent.inject in onCreateView, and it must be assigned before
     * setupButtons reads it for the MISSED_CLOCK_IN status.
     */
    lateinit var featureRouter: FeatureRouter

    /**
     * Null until initialize is called; a null item leaves every button hidden through the else
     * branch of setupButtons.
     */
    private var item: EmployeeActivityListItem? = null
    private lateinit var binding: BottomSheetWorkingTodayBinding
    /**
     * Belongs to the caller, so the results of the launched clock-in, clock-out and report-absence
     * screens go back to the caller, not to this sheet.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetWorkingTodayBinding.inflate(inflater)
        // Injection runs before setup because setupButtons calls featureRouter.isAbsencesEnabled,
        // and reading a lateinit field before it is assigned throws.
        Injector.userComponent.inject(this)
        setup()
        return binding.root
    }

    fun initialize(item: EmployeeActivityListItem, resultLauncher: ActivityResultLauncher<Intent>) {
        this.item = item
        this.resultLauncher = resultLauncher
    }

    private fun setup() {
        setupButtons()
        setupListeners()
    }

    private fun setupButtons() {
        // Each branch first hides all buttons so that only the buttons for this status remain; for
        // example, ON_BREAK shows just the clock-out button.
        when (item?.status) {
            MISSED_CLOCK_IN -> {
                hideAllButtons()
                binding.sendReminderButton.setIsPresent(true)
                // Report absence is offered only when the absences feature is enabled.
                if (featureRouter.isAbsencesEnabled()) {
                    binding.reportAbsenceButton.setIsPresent(true)
                }
                binding.createTimeEntryButton.setIsPresent(true)
            }
            CLOCKED_IN, ON_BREAK -> {
                hideAllButtons()
                binding.clockOutButton.setIsPresent(true)
            }
            SCHEDULED_LATER, ALREADY_WORKED -> {
                hideAllButtons()
                binding.clockInButton.setIsPresent(true)
            }
            ABSENT -> {
                hideAllButtons()
                binding.viewDetailsButton.setIsPresent(true)
            }
            else -> hideAllButtons()
        }
    }

    private fun setupListeners() {

        binding.viewDetailsButton.setOnClickListener {
            // An absence id of 0 counts as no absence, so the tap does nothing.
            if (item?.absence == null || item!!.absence!!.id == 0L) return@setOnClickListener

            val absenceId = item?.absence?.id!!

            val intent = AbsenceDetailActivity.IntentBuilder(absenceId, requireContext()).build()
            requireActivity().startActivity(intent)
            dismiss()
            RxBus2.send(CloseEmployeeActivityBottomSheetEvent)
        }

        binding.sendReminderButton.setOnClickListener {
            if (item != null) {
                val intent = SendShiftReminderActivity.IntentBuilder(requireContext(), item?.shift?.id!!).build()
                requireActivity().startActivity(intent)
                dismiss()
                RxBus2.send(CloseEmployeeActivityBottomSheetEvent)
            }
        }

        binding.reportAbsenceButton.setOnClickListener {
            if (item == null || item?.shift == null) return@setOnClickListener

            val builder = ReportAbsenceModalActivity.IntentBuilder(requireContext(), item?.shift?.id!!)
            // The user id is added only when the item has a user; otherwise the builder is built
            // without one.
            item?.let { sheetItem -> sheetItem.user?.let { builder.forUser(it.id) } }
            dismiss()
            RxBus2.send(CloseEmployeeActivityBottomSheetEvent)
            // This screen is launched through the caller's launcher rather than with
            // startActivity, so its result reaches the caller; the slide-up animation is then
            // applied on the hosting activity.
            resultLauncher?.launch(builder.build())
            (context as BaseAppCompatActivity).overridePendingTransition(R.anim.slide_in_up, R.anim.none)
        }

        binding.clockInButton.setOnClickListener {

            if (item != null) {
                val builder = ClockInActivity.IntentBuilder(requireContext(), "employeeActivity", "chooseEmployee")
                item?.let { sheetItem -> sheetItem.user?.let { builder.clockInUser(it.id) } }
                resultLauncher?.launch(builder.build())
            }
            // The sheet is dismissed and the close event is sent even when item is null.
            dismiss()
            RxBus2.send(CloseEmployeeActivityBottomSheetEvent)
        }

        binding.clockOutButton.setOnClickListener {
            if (item != null) {
                val builder = ClockOutActivity.IntentBuilder(requireContext(), "employeeActivity", "chooseEmployee")
                item?.let { sheetItem -> sheetItem.user?.let { builder.clockOutUser(it.id) } }
                resultLauncher?.launch(builder.build())
            }
            // Unlike the other handlers, this one posts no close event on RxBus2.
            dismiss()
        }
    }

    /**
     * Resets the sheet so that each status branch can then show only its own buttons.
     */
    private fun hideAllButtons() {
        binding.reportAbsenceButton.setIsPresent(false)
        binding.sendReminderButton.setIsPresent(false)
        binding.viewDetailsButton.setIsPresent(false)
        binding.createTimeEntryButton.setIsPresent(false)
        binding.clockOutButton.setIsPresent(false)
        binding.clockInButton.setIsPresent(false)
    }
}

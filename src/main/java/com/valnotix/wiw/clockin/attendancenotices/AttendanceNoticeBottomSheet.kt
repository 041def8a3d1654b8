/*
 * Shows an attendance notice as a bottom sheet whose action buttons depend on the notice type, and
 * turns each button tap into a screen launch. The caller must call initialize before the view is
 * created, because onCreateView injects dependencies and then runs setup, which reads item once to
 * choose the buttons. Every click handler first sends its analytics event. It then checks the ids
 * it needs, starts the matching activity and dismisses the sheet. A missing id leaves the sheet
 * open after the event is sent.
 */
package com.valnotix.wiw.clockin.attendancenotices

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnotix.wiw.R
import com.valnotix.wiw.absences.AbsenceDetailActivity
import com.valnotix.wiw.absences.ReportAbsenceModalActivity
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.attendance.timesheets.read.TimesheetDetailActivity
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditActivity
import com.valnotix.wiw.clockin.attendancenotices.models.AttendanceNoticeVM
import com.valnotix.wiw.databinding.BottomSheetAttendanceNoticesBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.shift.read.SendShiftReminderActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.punches.notices.NoticeType
import javax.inject.Inject

class AttendanceNoticeBottomSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    private lateinit var binding :  BottomSheetAttendanceNoticesBinding
    /**
     * Stays null until initialize runs; with a null item, setupButtons hides nothing and the
     * layout's own button visibility is shown.
     */
    private var item: AttendanceNoticeVM? = null
    /**
     * Only the report-absence handler uses this, so it must be set through initialize before that
     * button is tapped, or the lateinit access throws.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =  BottomSheetAttendanceNoticesBinding.inflate(inflater)
        // Injection runs here so analyticsDispatcher is set before any click listener can call it.
        Injector.userComponent.inject(this)
        setup()
        return binding.root
    }

    /**
     * Call before the sheet is shown; the buttons are chosen from item only in onCreateView, so a
     * later call does not change which buttons appear.
     */
    fun initialize(item: AttendanceNoticeVM, resultLauncher: ActivityResultLauncher<Intent>){
        this.item = item
        this.resultLauncher = resultLauncher
    }

    private fun setup() {
        setupButtons()
        setupListeners()
    }

    private fun setupButtons() {
        // Each branch hides every button and then shows its own set. For example, NO_SHOW leaves
        // send reminder, report absence and create time entry visible. Any other code hides
        // nothing.
        when (item?.code) {
            NoticeType.WRONG_LOCATION, NoticeType.FORGOT_CLOCK_OUT, NoticeType.NOT_SCHEDULED -> {
                hideAllButtons()
                binding.sendReminderButton.setIsPresent(true)
                binding.viewTimeEntryButton.setIsPresent(true)
            }
            NoticeType.MISSED_CLOCK_IN, NoticeType.NO_SHOW -> {
                hideAllButtons()
                binding.sendReminderButton.setIsPresent(true)
                binding.reportAbsenceButton.setIsPresent(true)
                binding.createTimeEntryButton.setIsPresent(true)
            }
            NoticeType.ABSENT -> {
                hideAllButtons()
                binding.viewDetailsButton.setIsPresent(true)
            }
            NoticeType.CLOCK_IN_LATE, NoticeType.CLOCK_IN_EARLY, NoticeType.CLOCK_OUT_EARLY, NoticeType.CLOCK_OUT_LATE -> {
                hideAllButtons()
                binding.viewTimeEntryButton.setIsPresent(true)
            }
            else -> {}
        }
    }

    private fun setupListeners() {
        binding.viewDetailsButton.setOnClickListener {
            analyticsDispatcher.trackAttendanceNoticeViewDetails()

            // An absenceId of 0 counts as no absence, just like null, so the tap is only tracked.
            if(item?.absenceId == null || item?.absenceId == 0L) return@setOnClickListener

            val id = checkNotNull(item?.absenceId)

            val intent =
                AbsenceDetailActivity.IntentBuilder(id, requireContext()).build()

            requireActivity().startActivity(intent)
            dismiss()
        }
        binding.sendReminderButton.setOnClickListener {
            analyticsDispatcher.trackAttendanceNoticeSendReminder()

            // Unlike the other handlers, this one checks only that item exists and passes shiftId
            // on without checking its value.
            if (item != null) {
                val intent =
                    SendShiftReminderActivity.IntentBuilder(
                        requireContext(),
                        checkNotNull(item).shiftId
                    ).build()

                requireActivity().startActivity(intent)
                dismiss()
            }
        }

        binding.viewTimeEntryButton.setOnClickListener {
            analyticsDispatcher.trackAttendanceNoticeViewTimeEntry()

            // A timeId of 0 counts as no time entry, so no detail screen opens.
            if(item?.timeId == null || item?.timeId == 0L) return@setOnClickListener

            val intent = TimesheetDetailActivity.IntentBuilder(requireContext())
                .timeId(checkNotNull(item?.timeId)).build()
            requireActivity().startActivity(intent)
            dismiss()
        }

        binding.reportAbsenceButton.setOnClickListener {
            analyticsDispatcher.trackAttendanceNoticeReportAbsence()

            // The absence is reported against the shift's id, so a notice without a shift does
            // nothing beyond the analytics event.
            if (item == null || item?.shift == null) return@setOnClickListener

            val builder = ReportAbsenceModalActivity.IntentBuilder(
                requireContext(),
                shiftId = item!!.shift!!.id,
            )

            // The builder targets a specific user only when the notice carries one.
            item?.user?.let { user -> builder.forUser(user.id) }

            // The sheet closes first, and the new screen is started through the caller's launcher,
            // so any result goes back to whoever registered it.
            dismiss()
            resultLauncher.launch(builder.build())
            (context as BaseAppCompatActivity).overridePendingTransition(
                R.anim.slide_in_up,
                R.anim.none
            )
        }

        binding.createTimeEntryButton.setOnClickListener {
            analyticsDispatcher.trackAttendanceNoticeCreateTimeEntry()

            if (item?.shift == null) return@setOnClickListener
            // Opens the time entry editor in create mode, with location, site and position taken
            // from the notice's shift.
            val intent =
                TimesheetEditActivity.IntentBuilder(requireContext())
                    .create()
                    .location(item?.shift?.location)
                    .site(item?.shift?.site)
                    .position(item?.shift?.position)
                    .build()
            requireActivity().startActivity(intent)
            dismiss()
        }
    }

    /**
     * Gives each setupButtons branch a blank start, so only the buttons it shows stay visible.
     */
    private fun hideAllButtons() {
        binding.reportAbsenceButton.setIsPresent(false)
        binding.sendReminderButton.setIsPresent(false)
        binding.viewDetailsButton.setIsPresent(false)
        binding.createTimeEntryButton.setIsPresent(false)
        binding.viewTimeEntryButton.setIsPresent(false)
    }
}

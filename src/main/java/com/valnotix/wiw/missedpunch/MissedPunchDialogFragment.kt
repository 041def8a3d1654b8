/*
 * Shows a missed-punch dialog whose edit button leads to the timesheet editor for one time entry.
 * newInstance stores the UserTime and entry point in the arguments, and onCreateView injects the
 * presenter and reads them back. A click on edit logs an event with the entry point and asks the
 * presenter to fetch timesheet data. When render later receives an OpenTimesheetState, the
 * fragment builds a TimesheetDetailStateModel, launches the edit activity and dismisses itself.
 */
package com.valnotix.wiw.missedpunch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.valnotix.wiw.attendance.timesheets.model.TimesheetDetailStateModel
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditActivity
import com.valnotix.wiw.databinding.DialogFragmentMissedPunchBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.cynovio.core.model.UserTime
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class MissedPunchDialogFragment : DialogFragment(), RenderableView {

    /**
     * Null until onCreateView reads the arguments, and passed to the presenter as is.
     */
    private var userTime: UserTime? = null
    /**
     * Stays empty when no entry point argument was given, so the dashboard branch in
     * renderTimesheet is not taken.
     */
    private var entryPoint = ""

    private lateinit var binding: DialogFragmentMissedPunchBinding

    @Inject
    lateinit var presenter: MissedPunchPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentMissedPunchBinding.inflate(inflater, container, false)

        // The host activity is passed only if it is a ConfigurationRetainer; otherwise the module
        // gets null and builds a fresh presenter.
        Injector.getUserComponent().plus(MissedPunchModule(activity as? ConfigurationRetainer)).inject(this)

        arguments?.let {
            userTime = it.getParcelable(USER_TIME)
            entryPoint = it.getString(ENTRY_POINT).orEmpty()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Close only dismisses the dialog, with nothing logged or fetched.
        binding.closeDialog.setOnClickListener { dialog?.dismiss() }
        binding.editTimeSheet.setOnClickListener {
            onEditTimeSheetClicked()
        }
    }

    /**
     * The event is logged before the fetch starts, so it is recorded even if no timesheet state
     * ever arrives.
     */
    private fun onEditTimeSheetClicked() {
        presenter.logEditTimesheetEvent(entryPoint)
        presenter.fetchTimesheetData(userTime)
    }

    /**
     * Any state other than OpenTimesheetState is ignored.
     */
    override fun render(state: ViewState) {
        when(state) {
            is OpenTimesheetState -> renderTimesheet(state)
        }
    }

    private fun renderTimesheet(data: OpenTimesheetState) {
        // With no view model the method does nothing, and the dialog stays open.
        data.userTimeVM?.let { userTimeVM ->
            val timeSheetDetailStateModel = TimesheetDetailStateModel(
                timeId = userTimeVM.id,
                user = presenter.user,
                start = userTimeVM.startTime,
                end = userTimeVM.endTime,
                roundedStart = userTimeVM.roundedStartTime,
                roundedEnd = userTimeVM.roundedEndTime,
                lengthHours = userTimeVM.length,
                location = data.location,
                position = data.position,
                site = data.site,
                breaks = emptyList(),
                managerNote = userTimeVM.notes
            )

            // Request code used only for the dashboard launch below.
            val requestCode = 1
            // The intent is null when the fragment has no context, and then neither launch branch
            // runs.
            val intent = context?.let {
                TimesheetEditActivity.IntentBuilder(it, "", "")
                    .edit(userTimeVM.id, timeSheetDetailStateModel)
                    .build()
            }

            // A dashboard entry launches through the host activity so that the activity, not this
            // fragment, receives the result. Every other entry point launches from the fragment
            // without a result.
            if (entryPoint == "dashboard" && intent != null) {
                (activity as? ComponentActivity)?.startActivityForResult(intent, requestCode)
            } else if (intent != null) {
                startActivity(intent)
            }
            // Dismissal follows the launch attempt whenever a view model was present.
            dialog?.dismiss()
        }
    }

    /**
     * Pairs the time entry with the entry point that newInstance expects.
     */
    data class ShowMissedPunchDialogEvent(
        var userTime: UserTime,
        val entryPoint: String
    )

    companion object {
        /**
         * Argument key for the entry point string.
         */
        internal const val ENTRY_POINT = "entry point"
        /**
         * Argument key for the parcelled UserTime.
         */
        internal const val USER_TIME = "UserTime.class"
        internal const val ARG_MERCURY_LOGGING_MISSED_PUNCH = "TimeSheets::TimeSheets"

        /**
         * Builds the fragment with both values in its arguments, ready for onCreateView to read.
         */
        @JvmStatic
        fun newInstance(userTime: UserTime, entryPoint: String) = MissedPunchDialogFragment().apply {
            arguments = bundleOf()
                .apply {
                    putParcelable(USER_TIME, userTime)
                    putString(ENTRY_POINT, entryPoint)
                }
        }

    }
}

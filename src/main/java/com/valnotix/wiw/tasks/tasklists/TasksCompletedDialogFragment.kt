/*
 * Dialog fragment that takes its time window, location id and an optional task model from its
 * arguments, then offers close and view-tasks buttons. A parceled shift argument takes precedence
 * over the separate date and location keys. The newInstance factories write only the separate
 * keys, with times as epoch millis. Tapping view tasks opens the tabbed task list activity for
 * that window and location, then closes the dialog.
 */
package com.valnotix.wiw.tasks.tasklists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.DialogFragmentTasksCompletedBinding
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.trello.rxlifecycle.components.support.RxDialogFragment
import org.joda.time.DateTime

class TasksCompletedDialogFragment : RxDialogFragment() {

    private lateinit var binding: DialogFragmentTasksCompletedBinding
    private var shift: ShiftViewModel? = null
    private var startDate: DateTime? = null
    private var endDate: DateTime? = null
    /**
     * Stays -1 only when the fragment has no arguments; the date-key branch below overwrites it
     * with 0 when its key is missing.
     */
    private var locationId: Long = -1
    private var tasks: CompositeTaskListVM? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogFragmentTasksCompletedBinding.inflate(inflater, container, false)

        // Arguments are read during view creation, so the fields stay at their defaults until the
        // view is inflated.
        arguments?.apply {
            shift = getParcelable(SHIFT)
            // The date and location keys are read only when no shift was parceled.
            shift?.let {
                startDate = it.startDateTime
                endDate = it.endDateTime
                locationId = it.locationId
            } ?: run {
                // a non-positive stored value falls back to the current time
                getLong(START_DATE, 0L).apply {
                    startDate = DateTime(if (this > 0L) this else null)
                }
                getLong(END_DATE, 0L).apply {
                    endDate = DateTime(if (this > 0L) this else null)
                }
                // A missing key reads as 0 here, not as the field's initial -1.
                locationId = getLong(LOCATION_ID)
            }

            // Null when the factory got no tasks, since the TASKS key is then never written.
            tasks = getParcelable(TASKS)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener { dialog?.dismiss() }
        binding.viewTasks.setOnClickListener { onViewTasksClicked() }
    }

    /**
     * Passes the stored window and location unchanged to the task list activity builder, starts
     * it, and only then dismisses the dialog.
     */
    fun onViewTasksClicked() {
        TabbedTaskListActivity.TabbedTaskListIntent(
                requireContext(), "tasksCompletedDialog", "tasksCompletedDialogViewTasks")
                .shiftData(startDate!!, endDate!!, locationId)
                .build()
                .also { intent ->
                    startActivity(intent)
                    dialog?.dismiss()
                }
    }

    /**
     * Argument keys, each prefixed with the fully qualified class name.
     */
    companion object {
        const val START_DATE = "com.valnotix.wiw.TasksCompletedDialogFragment.startDate"
        const val END_DATE = "com.valnotix.wiw.TasksCompletedDialogFragment.endDate"
        const val LOCATION_ID = "com.valnotix.wiw.TasksCompletedDialogFragment.locationId"
        const val TASKS = "com.valnotix.wiw.TasksCompletedDialogFragment.tasks"
        const val SHIFT = "com.valnotix.wiw.TasksCompletedDialogFragment.shift"

        /**
         * Create a new instance of this fragment.
         *
         * @param shift Shift data of the task
         * @param tasks list of tasks associated with this shift
         * @return A new instance of fragment TasksCompletedDialogFragment.
         */
        @JvmStatic
        fun newInstance(shift: ShiftViewModel, tasks: CompositeTaskListVM?): TasksCompletedDialogFragment {
            // Flattens the shift into its times and location, so onCreateView takes its date-key
            // branch for this instance.
            return newInstance(shift.startDateTime, shift.endDateTime, shift.locationId, tasks)
        }

        @JvmStatic
        fun newInstance(
                startDate: DateTime,
                endDate: DateTime,
                locationId: Long,
                tasks: CompositeTaskListVM?): TasksCompletedDialogFragment {
            val fragment = TasksCompletedDialogFragment()
            fragment.arguments = Bundle().apply {
                // Times are stored as epoch millis; for example, a DateTime one second after the
                // epoch is stored as 1000 and rebuilt as a DateTime in onCreateView.
                putLong(START_DATE, startDate.millis)
                putLong(END_DATE, endDate.millis)
                putLong(LOCATION_ID, locationId)
                // Null tasks leave the TASKS key absent rather than storing null.
                tasks?.apply { putParcelable(TASKS, tasks) }
            }

            return fragment
        }
    }

    /**
     * Event holding the same values that the date-based newInstance takes, all reassignable.
     */
    data class ShowTasksCompletedDialogEvent(
            var startDate: DateTime,
            var endDate: DateTime,
            var locationId: Long,
            var tasks: CompositeTaskListVM?)

}

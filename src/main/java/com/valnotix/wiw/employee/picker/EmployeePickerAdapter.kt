/*
 * Shows a picker list of employees in a RecyclerView and sends each row to one of three delegates:
 * the open-shift user, the 'all employees' entry, or a regular employee. The displayed list comes
 * from the current EmployeePickerListVM, narrowed to qualified employees when the adapter is told
 * to. That same list goes to every delegate and to the shared rowSelectFunc. Selection state lives
 * on the EmployeeVM objects themselves. rowSelectFunc changes it, applies the rules on which rows
 * can be selected together, reports the change through RxBus2 and analytics, and refreshes the
 * affected rows. Regular employee rows also work out conflict and overtime info when bound, and
 * may hand a tap to the presenter instead.
 */
package com.valnotix.wiw.employee.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.ViewEmployeePickerListItemBinding
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.conflict.getConflictOrNull
import com.valnotix.wiw.employee.overtime.OvertimeUtils
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersActivity
import com.valnotix.wiw.users.UserLiteViewModel
import com.valnotix.wiw.util.ui.fillAvatarView
import com.valnotix.wiw.util.ui.setIsPresent

/**
 * allowMultiSelect takes its default from the first data passed in and is a val, so setData with
 * new data never changes it.
 */
class EmployeePickerAdapter(
        private val context: Context,
        private var data: EmployeePickerListVM,
        private val presenter: EmployeePickerListPresenter,
        private val onlyShowQualifiedEmployees: Boolean = false,
        private val allowMultiSelect: Boolean = data.allowMultiSelect,
        private val otIsVisible: Boolean,
        private val analyticsDispatcher: AnalyticsDispatcher
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The manager is typed on List<Any>, so each delegate receives the whole displayed list and
     * reads its row by position.
     */
    private val delegatesManager = AdapterDelegatesManager<List<Any>>()
    private val openShiftAdapterDelegate = OpenShiftAdapterDelegate()
    private val allEmployeesAdapterDelegate = AllEmployeesAdapterDelegate()
    private val employeeAdapterDelegate = EmployeeAdapterDelegate()

    private val overtimeUtils: OvertimeUtils = OvertimeUtils()

    /**
     * Set once from the constructor's data and filter flag, and rebuilt only by setData. Counts,
     * binding, selection lookups and getSelectedEmployees all read this list.
     */
    private var employees: List<EmployeeVM> = getEmployeesForDisplay()
    /**
     * selected is read before any unselect pass, so the final toggle uses the row's original
     * state. Example with single-select: A is selected and B is tapped. A is cleared and its
     * position recorded, B becomes selected, an event carrying B is sent, and rows B and A are
     * refreshed. Tapping A again instead clears A in the first pass and leaves it unselected.
     */
    private val rowSelectFunc = { items: List<Any>, item: EmployeeVM ->
        val selected = item.isSelected

        // Here I'm unselecting other rows without calling rxbus each time
        val otherRowsChanged = mutableListOf<Int>()
        val selectedRowIdx = items.indexOf(item)

        // if we are not allowed to multi-select, and another row
        // is currently selected then unselect it and mark it for
        // notifyItemChanged() later
        if (!allowMultiSelect) {
            // Only the first selected employee is cleared, which is enough while single-select
            // keeps at most one row selected. That row may be the tapped item itself.
            val otherSelectedEmployees =
                    items.filterIsInstance<EmployeeVM>().firstOrNull { it.isSelected }
            if (otherSelectedEmployees != null) {
                otherRowsChanged.add(items.indexOf(otherSelectedEmployees))
                otherSelectedEmployees.isSelected = false
            }
        }

        // selecting the open shift user or 'all employees' unselects every other selected row
        if (item.isOpenShiftUser() || item.user.id == SchedulerFiltersActivity.ALL_ITEMS_ID) {
            // For example, tapping 'all employees' while two regular employees are selected clears
            // both and records their positions for refresh.
            val others = items.filterIsInstance<EmployeeVM>().filter { it != item && it.isSelected }
            others.forEach {
                otherRowsChanged.add(items.indexOf(it))

                it.isSelected = false
            }
        }

        // selecting a regular employee unselects the open shift user and 'all employees'
        if (!item.isOpenShiftUser() && item.user.id != SchedulerFiltersActivity.ALL_ITEMS_ID) {
            // Together with the block above, this means that after any toggle through this
            // function, special rows and regular employees are never selected at the same time.
            val others = items.filterIsInstance<EmployeeVM>()
                    .filter {
                        // keep only special ids
                        !(!it.isOpenShiftUser() && it.user.id != SchedulerFiltersActivity.ALL_ITEMS_ID)
                    }
                    .filter { it.isSelected }

            others.forEach {
                otherRowsChanged.add(items.indexOf(it))

                it.isSelected = false
            }
        }

        // Then here I'm inverting selection as normal.
        item.isSelected = !selected

        analyticsDispatcher.trackAssignUsersUserSelect(item.isSelected)

        // send the new selection, or an empty event when unselected
        RxBus2.send(
                if (item.isSelected) EmployeePickerEvents.EmployeeSelectionEvent(item)
                else EmployeePickerEvents.EmployeeSelectionEvent()
        )

        // refresh the toggled row and every row that was unselected above
        notifyItemChanged(selectedRowIdx)
        otherRowsChanged.forEach { notifyItemChanged(it) }
    }

    /**
     * The manager checks delegates in the order they were added. The 'all employees' row also
     * passes EmployeeAdapterDelegate's test, so that row's own delegate must be registered before
     * it.
     */
    init {
        delegatesManager.addDelegate(openShiftAdapterDelegate)
        delegatesManager.addDelegate(allEmployeesAdapterDelegate)
        delegatesManager.addDelegate(employeeAdapterDelegate)
    }

    override fun getItemCount(): Int {
        return employees.size
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(employees, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(employees, position, holder)
    }

    /**
     * Rebuilds the displayed list from the new source before a full refresh. Selection flags now
     * come from the new EmployeeVM objects.
     */
    fun setData(data: EmployeePickerListVM) {
        this.data = data
        this.employees = getEmployeesForDisplay()

        notifyDataSetChanged()
    }

    /**
     * Reads the isSelected flags that rowSelectFunc sets in place, so only rows in the displayed
     * list can be returned.
     */
    fun getSelectedEmployees(): List<EmployeeVM> {
        return employees.filter { it.isSelected }
    }

    // toggles the selection of the employee with the given user id
    fun onConflictConfirmationAssignClicked(userId: Long) {
        // Does nothing when no displayed row has this user id. Otherwise the toggle follows the
        // same rules as a tap, but skips the conflict check in the employee row's click listener.
        val employeeToToggle = employees.firstOrNull { it.user.id == userId }

        employeeToToggle?.let {
            val idx = employees.indexOf(employeeToToggle)

            rowSelectFunc(employees, employeeToToggle)

            notifyItemChanged(idx)
        }
    }

    // only qualified employees are displayed if flag set
    private fun getEmployeesForDisplay(): List<EmployeeVM> {
        // With the flag set, an employee missing from getQualifiedEmployees() gets no row, so it
        // can't be selected or returned.
        if (onlyShowQualifiedEmployees) {
            return data.getQualifiedEmployees()
        }
        return data.employees
    }

    private inner class OpenShiftAdapterDelegate : AdapterDelegate<List<Any>>() {

        /**
         * Claims any EmployeeVM flagged as the open-shift user, whatever its user id.
         */
        override fun isForViewType(data: List<Any>, position: Int): Boolean {
            val item = data[position]
            return item is EmployeeVM && item.isOpenShiftUser()
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ViewEmployeePickerListItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
            return OpenShiftViewHolder(binding)
        }

        override fun onBindViewHolder(
                data: List<Any>,
                position: Int,
                holder: RecyclerView.ViewHolder,
                payloads: MutableList<Any>
        ) {
            val employeeVM = data[position] as EmployeeVM
            val vh = holder as OpenShiftViewHolder

            with(vh.binding) {
                // Uses a fixed drawable rather than the user's own avatar.
                avatar.setImageResource(R.drawable.ic_openshift_avatar)
                name.text = employeeVM.user.fullName

                selectedCheckmark.setIsPresent(employeeVM.isSelected)

                // The listener is set again on every bind, so a recycled view toggles the employee
                // now at this position. The list passed here is the adapter's employees list.
                root.setOnClickListener {
                    rowSelectFunc(data, employeeVM)
                }
            }
        }

        // ----------------------------------------------------------
        private inner class OpenShiftViewHolder(val binding: ViewEmployeePickerListItemBinding) :
                RecyclerView.ViewHolder(binding.root)
    }

    private inner class AllEmployeesAdapterDelegate : AdapterDelegate<List<Any>>() {

        override fun isForViewType(data: List<Any>, position: Int): Boolean {
            val item = data[position]
            // Matched by user id alone. The label shown comes from a string resource, not from the
            // user's name.
            return item is EmployeeVM && item.user.id == SchedulerFiltersActivity.ALL_ITEMS_ID
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ViewEmployeePickerListItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
            return AllEmployeesViewHolder(binding)
        }

        override fun onBindViewHolder(
                data: List<Any>,
                position: Int,
                holder: RecyclerView.ViewHolder,
                payloads: MutableList<Any>
        ) {
            val employeeVM = data[position] as EmployeeVM
            val vh = holder as AllEmployeesViewHolder

            with(vh.binding) {
                avatar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_all_employees_dot))
                name.text = context.getString(R.string.all_employees)
                selectedCheckmark.setIsPresent(employeeVM.isSelected)

                root.setOnClickListener {
                    rowSelectFunc(data, employeeVM)
                }
            }
        }

        // ----------------------------------------------------------
        private inner class AllEmployeesViewHolder(val binding: ViewEmployeePickerListItemBinding) :
                RecyclerView.ViewHolder(binding.root)
    }

    private inner class EmployeeAdapterDelegate : AdapterDelegate<List<Any>>() {

        override fun isForViewType(data: List<Any>, position: Int): Boolean {
            val item = data[position]
            // Also matches the 'all employees' row, which stays on its own delegate only because
            // of registration order.
            return item is EmployeeVM && !item.isOpenShiftUser()
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ViewEmployeePickerListItemBinding.inflate(
                    LayoutInflater.from(context), parent, false)
            return EmployeeViewHolder(binding)
        }

        override fun onBindViewHolder(
                data: List<Any>,
                position: Int,
                holder: RecyclerView.ViewHolder,
                payloads: MutableList<Any>
        ) {
            val employeeVM = data[position] as EmployeeVM

            val vh = holder as EmployeeViewHolder

            // normal user initialized
            with(vh.binding) {
                employeeVM.user.fillAvatarView(context, avatar)
                name.text = employeeVM.user.fullName

                selectedCheckmark.setIsPresent(employeeVM.isSelected)

                // An employee with a conflict or projected overtime shows it on the row, and a tap
                // that would select them asks for confirmation first.
                val pickerData = this@EmployeePickerAdapter.data
                // Worked out on every bind from the current picker data, so the row follows
                // setData after the refresh. The result is captured by the click listener below.
                val conflict = getConflictOrNull(UserLiteViewModel(employeeVM.user), pickerData.account, pickerData.shift,
                        pickerData.oldShift, pickerData.timeOffRequests, pickerData.shifts, pickerData.availabilities,
                        pickerData.overtimeViewModel, otIsVisible, pickerData.useSowForOt)
                val overtimeChipText = overtimeUtils.buildContractedOvertimeChipString(context.resources, conflict?.impacts, otIsVisible)
                // A scheduling conflict wins over the overtime chip. When there is neither, the
                // container is hidden, which also clears indicators left over on a recycled row.
                when {
                    conflict?.hasSchedulingConflict() == true -> vh.showSchedulingConflict()
                    overtimeChipText != null -> vh.showOvertimeMaxHoursChip(overtimeChipText)
                    else -> vh.hideConflictContainer()
                }

                root.setOnClickListener {
                    // Uses hasConflict(), a separate test from the hasSchedulingConflict() display
                    // check, so whether confirmation is asked does not depend on which indicator
                    // is shown. Unselecting never asks, because the test requires the row to be
                    // unselected.
                    if (conflict?.hasConflict() == true && !employeeVM.isSelected) {
                        presenter.onConflictRowClicked(conflict)
                    } else {
                        rowSelectFunc(data, employeeVM)
                    }
                }
            }
        }

        // ----------------------------------------------------------
        private inner class EmployeeViewHolder(val binding: ViewEmployeePickerListItemBinding) :
                RecyclerView.ViewHolder(binding.root) {

            /**
             * Each show method hides the other indicator and shows the container, so a row never
             * displays the badge and the chip together.
             */
            fun showOvertimeMaxHoursChip(overtimeChipText: String) {
                hideConflictBadge()
                showConflictContainer()
                showOvertimeChip()

                binding.overtimeChip.text = overtimeChipText
            }

            fun showSchedulingConflict() {
                hideOvertimeChip()
                showConflictContainer()
                showConflictBadge()

                binding.conflictBadge.visibility = View.VISIBLE
            }

            private fun showOvertimeChip() {
                hideConflictBadge()
                showConflictContainer()

                binding.overtimeChip.visibility = View.VISIBLE
            }

            private fun hideOvertimeChip() {
                binding.overtimeChip.visibility = View.GONE
            }

            private fun showConflictBadge() {
                hideOvertimeChip()
                showConflictContainer()

                binding.conflictBadge.visibility = View.VISIBLE
            }

            private fun hideConflictBadge() {
                binding.conflictBadge.visibility = View.GONE
            }

            /**
             * Hides only the container; the children keep their visibility until a show method
             * sets it again.
             */
            fun hideConflictContainer() {
                binding.conflictContainer.visibility = View.GONE
            }

            private fun showConflictContainer() {
                binding.conflictContainer.visibility = View.VISIBLE
            }
        }
    }
}

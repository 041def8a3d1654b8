/*
 * Shows one checkbox row per eligible employee, with avatar, name, a shared-shift icon and a
 * concerns icon. Each bind looks up that employee's conflict in the presenter's current conflicts
 * by user id. Each checkbox change is posted on RxBus2 as an EligibleEmployeeSelectedEvent, so the
 * adapter itself never changes a row's isSelected.
 */
package com.valnotix.wiw.shift.openshift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView

import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.ListItemEligibleEmployeeBinding
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.overtime.OvertimeUtils
import com.valnotix.wiw.util.ui.fillAvatarView
import com.valnotix.wiw.util.ui.setIsPresent

class EligibleEmployeesAdapter(
    var employees: List<EmployeeVM>,
    val presenter: EligibleEmployeesPresenter,
    val isShared: Boolean
) : RecyclerView.Adapter<EligibleEmployeesAdapter.EligibleEmployeeViewHolder>() {

    private val overtimeUtils = OvertimeUtils()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EligibleEmployeeViewHolder {
        return EligibleEmployeeViewHolder(
            ListItemEligibleEmployeeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return employees.count()
    }

    override fun onBindViewHolder(eligibleEmployeeViewHolder: EligibleEmployeeViewHolder, position: Int) {
        eligibleEmployeeViewHolder.bind(employees[position])
    }

    inner class EligibleEmployeeViewHolder(val itemBinding: ListItemEligibleEmployeeBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        var binding = itemBinding

        fun bind(employee: EmployeeVM) {
            // Rows are recycled, so the chip is hidden again on every bind.
            binding.overtimeChip.visibility = View.GONE
            // A null conflicts list or no match leaves conflict null, which hides the icon and
            // skips setting the click listener.
            val conflict = presenter.conflicts?.firstOrNull { conflict -> conflict.user.id == employee.user.id }
            binding.concernsIcon.setIsPresent(conflict?.hasShiftConcerns() == true || conflict?.hasConflict() == true)

            conflict?.let {
                binding.concernsIcon.setOnClickListener {
                    presenter.onConcernsIconClicked(conflict)
                }
            }

            binding.employeeInitials.isInvisible = true
            employee.user.fillAvatarView(itemView.context, binding.employeeAvatar)
            binding.employeeName.text = employee.user.fullName
            // Clearing the listener first stops the isChecked assignment on a recycled row from
            // posting a selection event for the row's previous employee.
            binding.checkItemCheckbox.setOnCheckedChangeListener(null)
            binding.checkItemCheckbox.isChecked = employee.isSelected
            binding.sharedEmployeeIcon.setIsPresent(isShared)

            binding.checkItemCheckbox.setOnCheckedChangeListener { _, isChecked ->
                RxBus2.send(EligibleEmployeesFragment.EligibleEmployeeSelectedEvent(employee, isChecked))
            }
        }
    }
}

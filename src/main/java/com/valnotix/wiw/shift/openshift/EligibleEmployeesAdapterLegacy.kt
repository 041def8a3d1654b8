/*
 * Shows each employee as a row with an avatar, a name, a selection checkbox, an overtime chip and
 * a shared-employee marker. Overtime impacts and their visibility flag are read from the presenter
 * each time a row binds. A checkbox change is not written back into the list here. Instead it is
 * sent as a selection event on RxBus2 for other code to handle.
 */
package com.valnotix.wiw.shift.openshift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.overtime.OvertimeUtils
import com.valnotix.wiw.util.ui.setIsPresent
import kotlinx.android.synthetic.main.list_item_eligible_employee.view.*

class EligibleEmployeesAdapterLegacy(
    var employees: List<EmployeeVM>,
    val presenter: EligibleEmployeesPresenterLegacy,
    val locationId: Long
) : RecyclerView.Adapter<EligibleEmployeesAdapterLegacy.EligibleEmployeeViewHolder>() {

    private val overtimeUtils = OvertimeUtils()

    override fun getItemCount(): Int {
        return employees.size
    }

    override fun onBindViewHolder(holder: EligibleEmployeeViewHolder, position: Int) {
        holder.bind(employees[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EligibleEmployeeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_eligible_employee, parent, false)
        return EligibleEmployeeViewHolder(view)
    }

    inner class EligibleEmployeeViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(employee: EmployeeVM) {
            // The impact is matched to this row by user id; with no match it stays null and is
            // still passed to the formatter.
            val impact = presenter.impacts.firstOrNull { it.userId == employee.user.id }
            val overtimeString =
                overtimeUtils.buildExpandedOvertimeChipString(itemView.context.resources, impact, presenter.otIsVisible)
            // The chip shows only for a non-empty string; null or empty hides it with GONE so it
            // takes no space. The click handler is attached only when an impact was found.
            if (overtimeString?.isNotEmpty() == true) {
                view.overtimeChip.visibility = View.VISIBLE
                view.overtimeChip.text = overtimeString
                impact?.let { impactAmounts -> view.overtimeChip.setOnClickListener { presenter.onOtChipClicked(impactAmounts) } }
            } else {
                view.overtimeChip.visibility = View.GONE
            }
            view.employee_initials.visibility = View.INVISIBLE
            val avatarSize =
                view.context.resources.getDimension(R.dimen.eligible_employee_avatar_diameter).toInt()
            Glide.with(view.context)
                .load(employee.user.avatar.getUrlForGivenSize(avatarSize))
                .placeholder(R.drawable.user_image_empty)
                .error(R.drawable.user_image_empty)
                .into(view.employee_avatar)
            view.employee_name.text = employee.user.fullName
            // Detaching the listener first keeps the next line, which restores a recycled row's
            // check state, from sending a selection event.
            view.check_item_checkbox.setOnCheckedChangeListener(null)
            view.check_item_checkbox.isChecked = employee.isSelected
            // The marker shows when the employee's locations do not include locationId; a negative
            // locationId hides it on every row.
            view.shared_employee_icon.setIsPresent(!(employee.user.locations.contains(locationId) || locationId < 0))
            view.check_item_checkbox.setOnCheckedChangeListener { _, isChecked ->
                RxBus2.send(EligibleEmployeesFragmentLegacy.EligibleEmployeeSelectedEvent(employee, isChecked))
            }

        }
    }
}

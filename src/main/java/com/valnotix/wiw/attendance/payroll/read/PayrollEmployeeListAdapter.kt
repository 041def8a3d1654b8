/*
 * Lists a payroll's employees with avatar and full name, and opens a user's timesheet list when a
 * row is tapped. The adapter flattens the state model into an item list with buildDataList, and
 * the delegate manager sends every create and bind call to the one registered delegate, which
 * handles User items. setData replaces the model and the list together and refreshes every row.
 * Click handlers read the adapter's stateModel when the tap happens, so they use the latest model
 * rather than the one present at bind time.
 */
package com.valnotix.wiw.attendance.payroll.read

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.attendance.timesheets.read.TimesheetListActivity
import com.valnotix.wiw.databinding.PayrollEmployeeItemBinding
import com.valnotix.wiw.util.ui.fillAvatarView
import com.cynovio.core.model.User
import org.joda.time.DateTime

class PayrollEmployeeListAdapter(private val context: Context,
                                 private var stateModel: PayrollEmployeeListStateModel)
  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Built here and again in setData; it must be rebuilt whenever stateModel changes, or the item
   * count and positions go stale.
   */
  private var data = stateModel.buildDataList()
  private val delegateManager = AdapterDelegatesManager<List<Any>>()
  private val payrollEmployeeItemDelegate = PayrollEmployeeItemAdapterDelegate()

  init {
    // Only User items have a delegate, so no registered delegate would claim an item of any other
    // type in the list.
    delegateManager.addDelegate(payrollEmployeeItemDelegate)
  }


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = delegateManager.onCreateViewHolder(parent, viewType)

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = delegateManager.onBindViewHolder(data, position, holder)

  override fun getItemCount() = data.size

  fun setData(stateModel: PayrollEmployeeListStateModel) {
    this.stateModel = stateModel
    this.data = stateModel.buildDataList()
    // No diff is computed, so every visible row is rebound.
    notifyDataSetChanged()
  }

  private inner class PayrollEmployeeItemAdapterDelegate
    : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is User

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
      val binding = PayrollEmployeeItemBinding.inflate(LayoutInflater.from(context), parent, false)
      return PayrollEmployeeViewHolder(binding)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
      val user = items[position] as User
      val viewHolder = holder as PayrollEmployeeViewHolder

      user.fillAvatarView(context, viewHolder.binding.payrollEmployeeAvatar)
      viewHolder.binding.payrollEmployeeName.text = user.fullName

      // The listener is set again on each bind, so a recycled row opens the user now shown at its
      // position.
      holder.itemView.setOnClickListener { _ ->
        val builder = TimesheetListActivity.IntentBuilder(context)
                .payrollId(stateModel.payroll.id)
                .user(user)

        // An open-ended payroll period runs up to now
        val dateRangeStart = stateModel.payroll.startDate
        val dateRangeEnd = stateModel.payroll.endDate ?: DateTime.now()
        // With no start date, no range is passed and the timesheet list gets only the payroll id
        // and the user.
        if (dateRangeStart != null) {
          builder.dateRange(dateRangeStart, dateRangeEnd)
        }
        context.startActivity(builder.build())
      }
    }

    private inner class PayrollEmployeeViewHolder(val binding: PayrollEmployeeItemBinding)
      : RecyclerView.ViewHolder(binding.root)

  }

}

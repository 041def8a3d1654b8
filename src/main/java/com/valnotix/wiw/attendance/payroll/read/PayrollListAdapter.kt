/*
 * Binds payroll periods into a RecyclerView and routes taps on them to the next screen. The
 * adapter builds its item list from a PayrollListStateModel and hands view creation and binding to
 * an AdapterDelegatesManager that holds one delegate, which claims only PayrollVM items. Each
 * bound row shows the date range, a status icon and a background color chosen from the period's
 * finalized and closed flags. Tapping a row builds an Intent: supervisors get a summary or the
 * employee list depending on status, others get a timesheet list, and the adapter's context starts
 * it.
 */
package com.valnotix.wiw.attendance.payroll.read

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.attendance.timesheets.read.TimesheetListActivity
import com.valnotix.wiw.databinding.PayrollListItemBinding
import com.cynovio.core.model.User
import com.cynovio.core.util.formatting.TemporalFormatter
import org.joda.time.DateTime

class PayrollListAdapter(
    private val context: Context,
    private var stateModel: PayrollListStateModel,
    private val currentUser: User
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Snapshot of the model's list; getItemCount and binding read this, so it must be rebuilt
     * whenever the model changes.
     */
    private var data: List<Any> = stateModel.buildDataList()

    private val delegateManager = AdapterDelegatesManager<List<Any>>()
    private val payrollItemDelegate =
        PayrollItemAdapterDelegate()

    init {
        delegateManager.addDelegate(payrollItemDelegate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(data, position, holder)
    }

    override fun getItemCount() = data.size

    /**
     * Replaces the model, rebuilds the list and redraws every row, since no per-item change is
     * computed.
     */
    fun setData(stateModel: PayrollListStateModel) {
        this.stateModel = stateModel
        data = stateModel.buildDataList()
        data = stateModel.buildDataList()
        notifyDataSetChanged()
    }

    private inner class PayrollItemAdapterDelegate : AdapterDelegate<List<Any>>() {

        /**
         * Items of any other type match no delegate in the manager.
         */
        override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is PayrollVM

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding =
                PayrollListItemBinding.bind(LayoutInflater.from(context)
                    .inflate(R.layout.payroll_list_item, parent, false))
            return PayrollViewHolder(
                binding
            )
        }

        override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
        ) {
            val vm = items[position] as PayrollVM
            with(holder as PayrollViewHolder) {

                binding.run {
                    // The listener is reset on every bind, so a recycled view always opens the
                    // period it currently shows.
                    root.setOnClickListener { onPayPeriodSelected(vm) }
                    textPayrollRange.text =
                        TemporalFormatter.formatSimpleDateRange(
                            vm.startDate ?: DateTime.now(),
                            vm.endDate ?: DateTime.now()
                        )
                    // Starts from the alternate background; only open periods switch to the
                    // surface color.
                    var backgroundColor = R.color.background_alt_2
                    var payrollStatusImage = R.drawable.circled_filled_checkmark
                    // Finalized is checked before closed: a period with both flags gets the
                    // checkmark, a closed-only period gets a filled circle, and one with neither
                    // gets an empty circle.
                    if (vm.isFinalized) {
                        payrollStatusImage = R.drawable.circled_filled_checkmark
                    } else if (vm.isClosed) {
                        payrollStatusImage = R.drawable.circle_filled
                    } else {
                        payrollStatusImage = R.drawable.circle_empty
                        backgroundColor = R.color.colorSurface
                    }
                    viewPayrollStatus.setImageDrawable(
                        ContextCompat.getDrawable(context, payrollStatusImage)
                    )

                    // The text color is the same for every status.
                    textPayrollRange.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorOnSecondary
                        )
                    )
                    payrollListItem.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            backgroundColor
                        )
                    )
                }
            }
        }

        private fun onPayPeriodSelected(vm: PayrollVM) {
            var launchIntent: Intent? = null
            // Users who can supervise get a status-based screen; everyone else gets a timesheet
            // list.
            if (currentUser.canSupervise()) {
                launchIntent = getLaunchIntentForSMAH(vm)
            } else {
                launchIntent = getPayrollDetailActivityIntent(vm)
            }

            context.startActivity(launchIntent)
        }

        /**
         * Closed or finalized periods open the summary; any other period opens the per-employee
         * list.
         */
        private fun getLaunchIntentForSMAH(vm: PayrollVM): Intent {
            return if (vm.isClosed) {
                getPayrollSummaryActivityIntent(vm)
            } else if (vm.isFinalized) {
                getPayrollSummaryActivityIntent(vm)
            } else {
                getPayrollEmployeeListActivityIntent(vm)
            }
        }

        private fun getPayrollEmployeeListActivityIntent(vm: PayrollVM): Intent {
            val startDate = vm.startDate
            val endDate = vm.endDate
            val intentBuilder = PayrollEmployeeListActivity.IntentBuilder(context)
            // The date range is passed only when both ends exist; the payroll ID is always set.
            startDate?.let { start -> endDate?.let { end -> intentBuilder.dateRange(start, end) } }
            intentBuilder.payrollId(vm.id)
            return intentBuilder.build()
        }

        private fun getPayrollDetailActivityIntent(vm: PayrollVM): Intent {
            val startDate = vm.startDate
            val endDate = vm.endDate
            val intentBuilder = TimesheetListActivity.IntentBuilder(context)
            // Unlike the other builders, only a start date is required here; a missing end becomes
            // the current time.
            startDate?.let { start -> intentBuilder.dateRange(start, endDate ?: DateTime.now()) }
            intentBuilder.payrollId(vm.id)
            // Passes the current user to the timesheet list builder.
            intentBuilder.user(currentUser)
            return intentBuilder.build()
        }

        private fun getPayrollSummaryActivityIntent(vm: PayrollVM): Intent {
            val intentBuilder = PayrollSummaryActivity.IntentBuilder(context)
            intentBuilder.payrollId(vm.id)
            // Same rule as the employee list: the range is added only if start and end are both
            // present.
            vm.startDate?.let { startDate ->
                vm.endDate?.let { endDate ->
                    intentBuilder.dateRange(
                        startDate,
                        endDate
                    )
                }
            }
            return intentBuilder.build()
        }

        /**
         * Holds the generated binding so the delegate can reach row views directly.
         */
        private inner class PayrollViewHolder(val binding: PayrollListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}

/*
 * Turns a PayrollPositionSummaryStateModel into a flat list of mixed items and shows each item as
 * one RecyclerView row. The list is built once from the constructor's model and rebuilt by
 * setData. Three nested delegates are registered with an AdapterDelegatesManager, and for each
 * position the manager picks the delegate whose isForViewType accepts the item's runtime class.
 * All three delegates inflate the same row layout and fill the same hour columns. Position rows
 * show the position's own name and color. The no-position and total rows show a fixed label, the
 * iron color and a light gray background.
 */
package com.valnotix.wiw.attendance.payroll.read

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.PayrollPositionSummaryItemBinding
import com.valnotix.wiw.databinding.PayrollPositionSummaryTableItemBinding
import com.cynovio.core.util.ColorUtils
import java.text.DecimalFormat

class PayrollPositionSummaryAdapter(
    private val context: Context,
    private var payrollPositionSummaryStateModel: PayrollPositionSummaryStateModel,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps at most two fraction digits and drops trailing zeros, so 8.0 shows as "8", 7.5 as
     * "7.5" and 7.456 as "7.46". The decimal separator follows the default locale.
     */
    private val decimalFormat = DecimalFormat("#.##")
    /**
     * Typed over List<Any> so that it can route the mixed item classes held in data.
     */
    private val delegateManager = AdapterDelegatesManager<List<Any>>()
    private val summaryDelegate = PayrollPositionSummaryAdapterDelegate()
    private val noPositionDelegate = PayrollNoPositionHoursAdapterDelegate()
    private val totalDelegate = PayrollPositionTotalHoursAdapterDelegate()
    /**
     * This initializer runs before the init block below. Properties and init blocks run in textual
     * order, so the delegate fields above are also set before the init block registers them, and
     * moving init above them would register nulls.
     */
    private var data: List<Any> = payrollPositionSummaryStateModel.buildPayrollPositionSummaryDataList()

    /**
     * Replaces both the model and the derived list before notifying. notifyDataSetChanged rebinds
     * every visible row, with no per-item change animations.
     */
    fun setData(payrollPositionSummaryStateModel: PayrollPositionSummaryStateModel) {
        this.payrollPositionSummaryStateModel = payrollPositionSummaryStateModel
        data = payrollPositionSummaryStateModel.buildPayrollPositionSummaryDataList()
        notifyDataSetChanged()
    }

    init {
        delegateManager.addDelegate(summaryDelegate)
        delegateManager.addDelegate(noPositionDelegate)
        delegateManager.addDelegate(totalDelegate)
    }

    /**
     * The manager asks each delegate's isForViewType in turn. An item whose class matches no
     * registered delegate makes the manager throw rather than fall back to a default row.
     */
    override fun getItemViewType(position: Int): Int = delegateManager.getItemViewType(data, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    /**
     * The no-payload overload binds every row in full. None of the delegates reads payloads.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(data, position, holder)
    }

    override fun getItemCount(): Int = data.size

    private inner class PayrollPositionSummaryAdapterDelegate : AdapterDelegate<List<Any>>() {

        /**
         * Matching is by class alone, so every PayrollPositionSummaryBean in the list lands here,
         * whatever its field values.
         */
        override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is PayrollPositionSummaryBean

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.payroll_position_summary_item, parent, false)
            return PositionSummaryViewHolder(PayrollPositionSummaryItemBinding.bind(view))
        }

        override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>,
        ) {
            // These casts hold because the manager only routes items and holders here after
            // isForViewType returned true and this delegate created the holder.
            val payrollPositionSummaryBean = items[position] as PayrollPositionSummaryBean
            val viewHolder = (holder as PositionSummaryViewHolder)
            val binding = viewHolder.binding

            binding.position.text = payrollPositionSummaryBean.position.name
            val hex = ColorUtils.getColorString(payrollPositionSummaryBean.position.color)
            // Color.parseColor throws IllegalArgumentException if the string it gets is not a
            // color format it accepts, so a bad value fails the bind.
            binding.positionColor.setBackgroundColor(Color.parseColor(hex))

            binding.totalHours.text = decimalFormat.format(payrollPositionSummaryBean.calculateTotalHours())

            val tableContainer = binding.tableContainer
            tableContainer.reg.text = decimalFormat.format(payrollPositionSummaryBean.regularHours)
            // The OT column shows the computed calculateOtHours rather than the raw otHours field.
            // The table has no separate column for doubleOtHours.
            tableContainer.ot.text = decimalFormat.format(payrollPositionSummaryBean.calculateOtHours())
            tableContainer.pto.text = decimalFormat.format(payrollPositionSummaryBean.ptoHours)
            tableContainer.hol.text = decimalFormat.format(payrollPositionSummaryBean.holidayHours)
            tableContainer.sic.text = decimalFormat.format(payrollPositionSummaryBean.sickHours)
        }

        private inner class PositionSummaryViewHolder(val binding: PayrollPositionSummaryItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Same layout and columns as position rows, but with a fixed "no position" label and styling
     * instead of a PositionVM.
     */
    private inner class PayrollNoPositionHoursAdapterDelegate : AdapterDelegate<List<Any>>() {

        override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is PayrollNoPositionHoursBean

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.payroll_position_summary_item, parent, false)
            return NoPositionHoursViewHolder(PayrollPositionSummaryItemBinding.bind(view))
        }

        override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>,
        ) {
            val payrollPositionSummaryBean = items[position] as PayrollNoPositionHoursBean
            val viewHolder = (holder as NoPositionHoursViewHolder)
            val binding = viewHolder.binding

            // There is no position here, so the label and swatch come from resources instead of
            // the bean.
            binding.position.text = context.getString(R.string.no_position)
            val noPositionColorValue = ContextCompat.getColor(context, R.color.iron)
            binding.positionColor.setBackgroundColor(noPositionColorValue)

            // The gray marks this row as different from the per-position rows. Each delegate has
            // its own view type, and RecyclerView only recycles a view within its type, so this
            // background never shows up on a recycled position row, which never resets it.
            val backgroundColor = Color.parseColor("#F7F7F7");
            binding.root.setBackgroundColor(backgroundColor);

            binding.totalHours.text = decimalFormat.format(payrollPositionSummaryBean.calculateTotalHours())

            val tableContainer = binding.tableContainer
            tableContainer.reg.text = decimalFormat.format(payrollPositionSummaryBean.regularHours)
            tableContainer.ot.text = decimalFormat.format(payrollPositionSummaryBean.calculateOtHours())
            tableContainer.pto.text = decimalFormat.format(payrollPositionSummaryBean.ptoHours)
            tableContainer.hol.text = decimalFormat.format(payrollPositionSummaryBean.holidayHours)
            tableContainer.sic.text = decimalFormat.format(payrollPositionSummaryBean.sickHours)
        }

        private inner class NoPositionHoursViewHolder(val binding: PayrollPositionSummaryItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }


    /**
     * Renders the summed row for all positions, using the same layout and column formatting as the
     * other two delegates.
     */
    private inner class PayrollPositionTotalHoursAdapterDelegate : AdapterDelegate<List<Any>>() {

        override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is PayrollPositionTotalHoursBean

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.payroll_position_summary_item, parent, false)
            return PositionTotalHoursViewHolder(PayrollPositionSummaryItemBinding.bind(view))
        }

        override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>,
        ) {
            val payrollPositionTotalHoursBean = items[position] as PayrollPositionTotalHoursBean
            val viewHolder = (holder as PositionTotalHoursViewHolder)
            val binding = viewHolder.binding

            // Uses the same iron swatch and gray background as the no-position row, so the two
            // set-apart rows look alike.
            binding.position.text = context.getString(R.string.total)
            binding.positionColor.setBackgroundColor(ContextCompat.getColor(context, R.color.iron))
            val backgroundColor = Color.parseColor("#F7F7F7");
            binding.root.setBackgroundColor(backgroundColor);

            // Total and OT come from the bean's calculate methods, like the other rows, so all
            // three row kinds derive them the same way.
            binding.totalHours.text = decimalFormat.format(payrollPositionTotalHoursBean.calculateTotalHours())

            val tableContainer = binding.tableContainer
            tableContainer.reg.text = decimalFormat.format(payrollPositionTotalHoursBean.regularHours)
            tableContainer.ot.text = decimalFormat.format(payrollPositionTotalHoursBean.calculateOtHours())
            tableContainer.pto.text = decimalFormat.format(payrollPositionTotalHoursBean.ptoHours)
            tableContainer.hol.text = decimalFormat.format(payrollPositionTotalHoursBean.holidayHours)
            tableContainer.sic.text = decimalFormat.format(payrollPositionTotalHoursBean.sickHours)
        }

        private inner class PositionTotalHoursViewHolder(val binding: PayrollPositionSummaryItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}

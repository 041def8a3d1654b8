/*
 * Builds and binds the paystub row that PaystubsAdapter's delegate manager uses. The manager calls
 * isForViewType to pick this delegate for PaystubVM items. It then calls onCreateViewHolder to
 * inflate the row and onBindViewHolder to fill in the net pay, the month and day of the pay date,
 * and the pending label. Tapping a row opens the paycheck summary screen for that payroll and pay
 * period, started from the context passed in at construction.
 */
package com.valnotix.wiw.attendance.paystubs.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.attendance.paystubs.PaycheckSummaryActivity
import com.valnotix.wiw.attendance.paystubs.models.PaystubVM
import com.valnotix.wiw.databinding.ListItemPaychecksBinding
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.formatting.TemporalFormatter

class PaystubsListItemDelegate(var context: Context): AdapterDelegate<List<Any>>() {

  override fun isForViewType(items: List<Any>, position: Int): Boolean {
    return items[position] is PaystubVM
  }

  override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
    val item = items[position] as PaystubVM
    // The cast holds because onCreateViewHolder only ever produces PaycheckListItemViewHolder.
    val paycheckListItemViewHolder = holder as PaycheckListItemViewHolder

    paycheckListItemViewHolder.binding.paycheckAmount.text = item.formattedNetPay
    paycheckListItemViewHolder.binding.paycheckDate.text = TemporalFormatter.getMonthAndDay(item.payDate)
    setIsPresent(paycheckListItemViewHolder.binding.paycheckPendingLabel, item.isPending)

    // The listener is set again on every bind, so it captures the item currently shown.
    paycheckListItemViewHolder.binding.root.setOnClickListener {
      val intent = PaycheckSummaryActivity.PaycheckSummaryIntent(context, item.checkPayrollId, item.payPeriodId).build()
      context.startActivity(intent)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val itemBinding = ListItemPaychecksBinding.inflate(LayoutInflater.from(context), parent, false)

    val holder = PaycheckListItemViewHolder(itemBinding)
    // Marked non-recyclable, so RecyclerView does not return this holder to its pool for reuse.
    holder.setIsRecyclable(false)
    return holder
  }

  class PaycheckListItemViewHolder(itemBinding: ListItemPaychecksBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {
    var itemBinding : ListItemPaychecksBinding = itemBinding
    var binding : ListItemPaychecksBinding = this.itemBinding
  }
}

/*
 * Feeds a RecyclerView with paystub rows grouped under sticky year headers. setData reorders the
 * incoming paystubs by year and pay date, then redraws the whole list. Creating and binding the
 * rows is handed to an AdapterDelegatesManager, while the year headers are created and bound here.
 * The sticky header library calls getHeaderId for each position and lets neighbouring rows with
 * the same id share one header, so the ordering from buildSortedData keeps each year under a
 * single header.
 */
package com.valnotix.wiw.attendance.paystubs.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.paystubs.models.PaystubVM
import com.valnotix.wiw.databinding.ListItemPaychecksHeaderBinding
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

class PaystubsAdapter(
  context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyRecyclerHeadersAdapter<PaystubsAdapter.PaystubHeaderViewHolder> {

  var context = context

  /**
   * Holds the row delegates. Only the paystub delegate is registered in init, so every position
   * resolves to it.
   */
  private val delegateManager = AdapterDelegatesManager<List<Any>>()
  private var data: List<PaystubVM> = emptyList()

  init {
    delegateManager.addDelegate(PaystubsListItemDelegate(context))
  }

  fun setData(data: List<PaystubVM>) {
    this.data = buildSortedData(data)

    // The whole list is rebound, because rows can move between years after the re-sort.
    notifyDataSetChanged()
  }

  // Groups paystubs by year, sorts each group newest first, then orders the groups by year descending
  private fun buildSortedData(data: List<PaystubVM> ) : List<PaystubVM> {
    var dataSorted = data.groupBy { it.payDate.year()
    }.flatMap { it.key?.let { _ -> it.value.sortedByDescending { item -> item.payDate } } ?: emptyList() }
    // sortedByDescending is stable, so this moves whole years without changing the date order
    // inside each year. For example, 2023 rows move ahead of 2022 rows, and within 2023 March
    // stays before January.
    dataSorted = dataSorted.sortedByDescending { it.payDate.year }

    return dataSorted
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return delegateManager.onCreateViewHolder(parent, viewType)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    delegateManager.onBindViewHolder(data, position, holder)
  }

  override fun getItemViewType(position: Int): Int {
    return delegateManager.getItemViewType(data, position)
  }

  override fun getHeaderId(position: Int): Long {
    val item = data[position]
    // Every row of the same year returns the same id, so those rows share one header.
    return item.payDate.year().asText.toLong()
  }

  override fun onCreateHeaderViewHolder(parent: ViewGroup?): PaystubHeaderViewHolder {
    val binding = ListItemPaychecksHeaderBinding.bind(LayoutInflater.from(context).inflate(R.layout.list_item_paychecks_header, parent, false))
    return PaystubHeaderViewHolder(binding)
  }

  override fun onBindHeaderViewHolder(holder: PaystubHeaderViewHolder?, position: Int) {
    val item = data[position]
    val year = item.payDate.year
    // The holder is nullable in this interface, so the safe calls skip binding when it is null.
    holder?.binding?.year?.text = year.toString()
  }

  override fun getItemCount(): Int {
    return data.size
  }

  class PaystubHeaderViewHolder(itemBinding: ListItemPaychecksHeaderBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    var itemBinding : ListItemPaychecksHeaderBinding = itemBinding
    var binding : ListItemPaychecksHeaderBinding = this.itemBinding
  }
}

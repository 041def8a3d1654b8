/*
 * Lists the LocationViewModel entries shown as an employee's schedules, plus an entry handled by
 * AddDelegate with AddType.Location. Each location row shows a name, an address and a delete
 * button that calls presenter.removeSchedule. setData compares the new list with the previous one
 * and issues insert and remove notifications for the diffed positions. If the diff finds nothing,
 * it refreshes the whole list.
 */
package com.valnotix.wiw.employee

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.databinding.ListItemEmployeeEditLocationBinding
import com.valnotix.wiw.schedules.LocationViewModel

import timber.log.Timber

class EmployeeEditScheduleAdapter(private val presenter: EmployeeDetailEditablePresenter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var data: List<Any> = emptyList()
    /**
     * The location delegate claims only LocationViewModel items, and every other item type falls
     * through to AddDelegate.
     */
    private val delegateManager =
        AdapterDelegatesManager<List<Any>>().apply {
            addDelegate(EmployeeLocationDelegate())
            addDelegate(AddDelegate(AddType.Location, presenter))
        }

    /**
     * The data field is replaced before notifying, so getItemCount and binding already use the new
     * list when RecyclerView reacts.
     */
    fun setData(data: List<Any>) {
        val comparedData = this.data
        this.data = data

        // The positions from diff drive notifyItemInserted first, then notifyItemRemoved.
        val (added, removed) = comparedData.diff(data)
        Timber.i("$comparedData / $data")
        if (added.isNotEmpty()) {
            Timber.v("running added update")
            added.forEach { notifyItemInserted(it) }
        }
        if (removed.isNotEmpty()) {
            Timber.v("running removed update")
            removed.forEach { notifyItemRemoved(it) }
        }
        // An empty diff still forces notifyDataSetChanged. For example, when one location is
        // swapped for another at the same index, no insert or remove is reported, but the row must
        // show the new name.
        if (added.isEmpty() && removed.isEmpty()) {
            Timber.v("running full update")
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(data, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(data, position, holder)
    }

    override fun getItemCount(): Int = data.size

    inner class EmployeeLocationDelegate :
        AdapterDelegate<List<Any>>() {

        override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is LocationViewModel

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

            val binding = ListItemEmployeeEditLocationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return EmployeeLocationViewHolder(binding)
        }

        override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
        ) {
            // The cast depends on isForViewType having matched a LocationViewModel here. The click
            // handler captures this model, so removeSchedule gets the bound location, and each
            // rebind overwrites the previous listener.
            val model = items[position] as LocationViewModel
            (holder as EmployeeLocationViewHolder).binding.locationName.text = model.name
            holder.binding.locationAddress.text = model.address

            holder.binding.locationDelete.setOnClickListener {
                presenter.removeSchedule(model)
            }
        }

        inner class EmployeeLocationViewHolder(val binding: ListItemEmployeeEditLocationBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}

/*
 * Shows an employee's positions in a RecyclerView, with an extra entry handled by AddDelegate.
 * Each PositionVM row shows its name and a delete button that calls the presenter. setData swaps
 * in a new list and turns the diff against the previous list into item insert and remove
 * notifications. It falls back to a full refresh when the diff finds nothing.
 */
package com.valnotix.wiw.employee

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.databinding.ListItemEmployeeEditPositionBinding
import com.valnotix.wiw.onboarding.positions.PositionVM

import timber.log.Timber

class EmployeeEditPositionAdapter(private val presenter: EmployeeDetailEditablePresenter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var data: List<Any> = emptyList()
    /**
     * Delegate order decides which one claims an item. PositionVM items get the position row, and
     * items of any other type are left to AddDelegate.
     */
    private val delegateManager =
        AdapterDelegatesManager<List<Any>>().apply {
            addDelegate(EmployeePositionDelegate())
            addDelegate(AddDelegate(AddType.Position, presenter))
        }

    /**
     * The old list is kept only long enough to compare. The field is reassigned before any notify
     * call, so item counts that RecyclerView reads after the notifications already match the new
     * list.
     */
    fun setData(data: List<Any>) {
        val comparedData = this.data
        this.data = data

        // The two results of diff are used as positions. The added ones are passed to
        // notifyItemInserted and the removed ones to notifyItemRemoved, in that order.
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
        // No added or removed positions still triggers a redraw. For example, a list of the same
        // size whose entries changed is refreshed in full rather than left stale.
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

    inner class EmployeePositionDelegate :
        AdapterDelegate<List<Any>>() {

        override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is PositionVM

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

            val binding = ListItemEmployeeEditPositionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return EmployeePositionViewHolder(binding)
        }

        override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
        ) {
            // The cast holds only because isForViewType matched a PositionVM at this position. The
            // listener captures this vm, so delete removes the item that was bound, and rebinding
            // replaces the listener.
            val vm = items[position] as PositionVM
            (holder as EmployeePositionViewHolder).binding.positionName.text = vm.name
            holder.binding.positionDelete.setOnClickListener {
                presenter.removePosition(vm)
            }
        }

        private inner class EmployeePositionViewHolder(val binding: ListItemEmployeeEditPositionBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}

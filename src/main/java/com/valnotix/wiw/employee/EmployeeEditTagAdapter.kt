/*
 * Shows an employee's tags in an editable RecyclerView list, with an add entry handled by a second
 * delegate. The adapter holds the current list and hands view-type lookup, view creation and
 * binding to an AdapterDelegatesManager, which picks whichever registered delegate claims the item
 * at a position. Tag delete clicks go to the presenter, and new lists arrive through setData.
 */
package com.valnotix.wiw.employee

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.databinding.ListItemEmployeeEditTagBinding
import com.valnotix.wiw.tags.TagVM
import timber.log.Timber

class EmployeeEditTagAdapter(private val presenter: EmployeeDetailEditablePresenter) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Mixed items: TagVM rows plus whatever the add delegate claims; setData replaces the whole
     * list.
     */
    private var data: List<Any> = listOf()

    private val delegateManager = AdapterDelegatesManager<List<Any>>()

    private val tagDelegate = EmployeeTagDelegate()
    private val addTagDelegate = AddDelegate(AddType.Tag, presenter)

    /**
     * Both delegates must be registered before the first layout pass, because every view-type and
     * binding lookup goes through the manager.
     */
    init {
        delegateManager.addDelegate(tagDelegate)
        delegateManager.addDelegate(addTagDelegate)
    }

    fun setData(newData: List<Any>) {
        val oldData = data
        data = newData

        // diff yields the positions inserted and removed; data is swapped first so item counts
        // queried during the notifications match the new list.
        val (inserted, removed) = oldData.diff(newData)

        Timber.i("$oldData / $newData")

        if (inserted.isNotEmpty()) {
            Timber.v("running added update")
            for (i in inserted) {
                notifyItemInserted(i)
            }
        }
        if (removed.isNotEmpty()) {
            Timber.v("running removed update")
            for (i in removed) {
                notifyItemRemoved(i)
            }
        }
        // When the diff reports no insertions or removals, every row is rebound so in-place
        // changes still appear.
        if (inserted.isEmpty() && removed.isEmpty()) {
            Timber.v("running full update")
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(data, position)
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(data, position, holder)
    }

    override fun getItemCount() = data.size

    inner class EmployeeTagDelegate() : AdapterDelegate<List<Any>>() {

        inner class EmployeeTagViewHolder(val binding: ListItemEmployeeEditTagBinding) :
                RecyclerView.ViewHolder(binding.root)

        override fun isForViewType(
                items: List<Any>,
                position: Int
        ) = items[position] is TagVM

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return EmployeeTagViewHolder(
                    ListItemEmployeeEditTagBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
            )
        }

        override fun onBindViewHolder(
                items: List<Any>,
                position: Int,
                holder: RecyclerView.ViewHolder,
                payloads: MutableList<Any>
        ) {
            // The cast holds because isForViewType sends only TagVM items to this delegate.
            val tagVM = items[position] as TagVM
            with((holder as EmployeeTagViewHolder).binding) {
                tagName.text = tagVM.name

                // The presenter handles removal; this adapter's list changes only when setData is
                // called.
                tagDelete.setOnClickListener {
                    presenter.removeTag(tagVM)
                }
            }
        }
    }
}

/*
 * Shows a RecyclerView list that mixes section header strings with GuidedSchedulePositionListVM
 * rows. The ListAdapter keeps currentList and diffs each submitted list with
 * PositionListDiffCallback. Creating, binding and typing rows are all passed to one
 * AdapterDelegatesManager, which picks a delegate by the item's runtime class. Header rows only
 * show their text. Position rows show a title with a plus or check icon, and a tap flips the view
 * model's own isSelected, redraws the icon and sends a PositionSelectedEvent. The selection
 * therefore lives in the item objects, which are shared with whoever built the list.
 */
package com.valnotix.wiw.guidedsetup

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.ListItemGuidedScheduleHeaderBinding
import com.valnotix.wiw.databinding.ListItemGuidedSchedulePositionBinding

class GuidedSchedulePositionsAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(PositionListDiffCallback()) {

    /**
     * Registry of the two row delegates; the view type of a position is the view type of the
     * registered delegate whose isForViewType accepts that item.
     */
    private val delegateManager = AdapterDelegatesManager<List<Any>>()

    init {
        delegateManager.addDelegate(GuidedSchedulePositionHeaderDelegate())
        delegateManager.addDelegate(GuidedSchedulePositionItemDelegate())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types reaching here come from getItemViewType, so they belong to a delegate
        // registered in init.
        return delegateManager.onCreateViewHolder(parent, viewType)!!
    }

    /**
     * Counts the same currentList that the binding and type lookups read, so positions agree
     * across all three.
     */
    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(currentList, position, holder)
    }

    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(currentList, position)
    }

    private inner class GuidedSchedulePositionHeaderDelegate : AdapterDelegate<List<Any>>() {

        override fun isForViewType(items: List<Any>, position: Int): Boolean {
            // Uses the adapter's getItem, which reads the same currentList passed in as items; an
            // item that is neither a String nor a GuidedSchedulePositionListVM is claimed by
            // neither delegate.
            return getItem(position) is String
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return ViewHolder(
                ListItemGuidedScheduleHeaderBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.list_item_guided_schedule_header,
                            parent,
                            false,
                        )
                ),
            )
        }

        override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            val holder = holder as ViewHolder
            // The cast holds because this delegate is only chosen when isForViewType saw a String
            // at this position.
            holder.binding.listHeader.text = getItem(position) as String
        }

        inner class ViewHolder(val binding: ListItemGuidedScheduleHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    }

    private inner class GuidedSchedulePositionItemDelegate : AdapterDelegate<List<Any>>() {

        override fun isForViewType(items: List<Any>, position: Int): Boolean {
            return getItem(position) is GuidedSchedulePositionListVM
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return ViewHolder(
                ListItemGuidedSchedulePositionBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.list_item_guided_schedule_position,
                            parent,
                            false,
                        )
                ),
            )
        }

        override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            val holder = holder as ViewHolder
            // Binds a live reference, so the click listener below mutates this exact list item
            // rather than a copy.
            val viewModel = getItem(position) as GuidedSchedulePositionListVM
            holder.binding.apply {
                positionTitle.setText(viewModel.title)
                // Re-applies the stored state on every bind, because recycled holders still show
                // the icon and selection of their previous item.
                setSelected(viewModel.isSelected, holder)
                // Qualified reference to this delegate, so the click lambda clearly calls the
                // delegate's setSelected while the binding is the apply receiver.
                val delegate = this@GuidedSchedulePositionItemDelegate
                // Toggle the selection and notify listeners of the change
                root.setOnClickListener {
                    // Stores the new state in the view model, so a later rebind of this position
                    // shows the same selection.
                    viewModel.isSelected = !viewModel.isSelected

                    // Redraws the icon at once instead of waiting for a rebind.
                    delegate.setSelected(viewModel.isSelected, holder)
                    // The event carries the same mutated view model, so listeners read the
                    // already-flipped isSelected.
                    SharedEventFlow.sendEvent(PositionSelectedEvent(viewModel))
                }

            }
        }

        inner class ViewHolder(val binding: ListItemGuidedSchedulePositionBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Picks icon and tint together: false gives ic_plus_circled tinted main_icon, and true
         * gives ic_check_circled tinted status_green.
         */
        private fun setSelected(isSelected: Boolean, holder: ViewHolder) {
            holder.binding.apply {
                val drawable: Drawable? = if (!isSelected) {
                    ContextCompat.getDrawable(
                        root.context,
                        R.drawable.ic_plus_circled,
                    )
                } else {
                    ContextCompat.getDrawable(
                        root.context,
                        R.drawable.ic_check_circled,
                    )
                }
                val iconTint = if (isSelected) {
                    ContextCompat.getColor(
                        root.context,
                        R.color.status_green,
                    )
                } else {
                    ContextCompat.getColor(
                        root.context,
                        R.color.main_icon,
                    )
                }
                positionTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                // Index 0 is the start drawable set on the line above, so the tint lands on the
                // icon just chosen.
                positionTitle.compoundDrawables[0].setTint(iconTint)
                // Mirrors the selection onto the row view's selected state as well as the icon.
                holder.binding.root.isSelected = isSelected
            }
        }
    }
}

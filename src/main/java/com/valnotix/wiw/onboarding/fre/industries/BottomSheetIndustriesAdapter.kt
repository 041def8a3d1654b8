/*
 * Shows industries in a bottom sheet where tapping a row makes it the single selected one.
 * onBindViewHolder fills each row from items and gives it a click handler. The handler moves
 * currentlySelectedIndustryPosition, rebinds the old and new rows, and publishes an
 * IndustrySelectedEvent through SharedEventFlow. The selected row gets a check mark and the
 * alternate background. Every other row is explicitly reset, so recycled views keep no stale
 * highlight.
 */
package com.valnotix.wiw.onboarding.fre.industries

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.ListItemIndustryBottomSheetBinding
import com.valnotix.wiw.onboarding.fre.model.IndustryVM
import com.valnotix.wiw.util.ui.setIsVisible

/**
 * The constructor position is highlighted only until setData runs, which clears it.
 */
class BottomSheetIndustriesAdapter(
    private var currentlySelectedIndustryPosition: Int
) :
    RecyclerView.Adapter<BottomSheetIndustriesAdapter.ViewHolder>() {

    private var items: List<IndustryVM> = listOf()

    fun setData(items: List<IndustryVM>) {
        this.items = items
        // -1 matches no position, so new data starts with no highlighted row until a tap.
        currentlySelectedIndustryPosition = -1
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListItemIndustryBottomSheetBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_industry_bottom_sheet, parent, false)
            ))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        holder.binding.subindustryName.text = item.name

        holder.binding.root.setOnClickListener {
            // The new position is stored before notifying, so both rebinds compare against the
            // updated selection and the old row loses its check.
            val previous = currentlySelectedIndustryPosition
            currentlySelectedIndustryPosition = position
            notifyItemChanged(previous)
            notifyItemChanged(currentlySelectedIndustryPosition)

            // The event carries the position just stored, so a listener learns both the item and
            // its row.
            SharedEventFlow.sendEvent(IndustrySelectedEvent(item, currentlySelectedIndustryPosition))
        }

        if (position == currentlySelectedIndustryPosition) {
            holder.binding.selectedCheck.setIsVisible(true)
            holder.binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    holder.binding.root.context,
                    R.color.background_alt_2
                )
            )
        } else {
            // Needed because recycled holders may still show another row's selection.
            holder.binding.selectedCheck.setIsVisible(false)
            holder.binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    holder.binding.root.context,
                    R.color.colorSurface
                )
            )
        }
    }

    class ViewHolder(val binding: ListItemIndustryBottomSheetBinding) :
        RecyclerView.ViewHolder(binding.root)
}

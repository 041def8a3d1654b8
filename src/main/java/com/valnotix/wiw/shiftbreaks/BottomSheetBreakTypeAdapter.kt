/*
 * Shows a list of break types in a bottom sheet and marks one row as selected with a check and an
 * alternate background. The host supplies the list through setData and the starting selected
 * position through the constructor. Tapping a row moves the selection and redraws the old and new
 * rows. It also publishes a BreakTypeSelectedEvent carrying the tapped item on SharedEventFlow,
 * for listeners elsewhere.
 */
package com.valnotix.wiw.shiftbreaks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.ListItemBreakTypeBottomSheetBinding
import com.valnotix.wiw.util.ui.setIsVisible

class BottomSheetBreakTypeAdapter(
    private var currentlySelectedBreakTypePosition: Int
) : RecyclerView.Adapter<BottomSheetBreakTypeAdapter.ViewHolder>() {
    private var items: List<BreakType> = emptyList()

    fun setData(items: List<BreakType>) {
        this.items = items
        // Replaces the whole list and redraws every row; the selection is kept only as an index,
        // so it does not follow an item if the new list is in a different order.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListItemBreakTypeBottomSheetBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.list_item_break_type_bottom_sheet, parent, false)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context: Context = holder.binding.root.context

        holder.binding.breakTypeText.text = item.getDisplayName(context)

        holder.binding.root.setOnClickListener {
            // Keeping the old position lets both rows rebind: with row 2 selected and row 0
            // tapped, rows 2 and 0 are refreshed, so row 2 loses its check and row 0 gains it.
            val prev = currentlySelectedBreakTypePosition
            currentlySelectedBreakTypePosition = position
            notifyItemChanged(prev)
            notifyItemChanged(currentlySelectedBreakTypePosition)
            SharedEventFlow.sendEvent(BreakTypeSelectedEvent(item))
        }

        if (position == currentlySelectedBreakTypePosition) {
            holder.binding.selectedCheck.setIsVisible(true)
            holder.binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.background_alt_2))
        } else {
            holder.binding.selectedCheck.setIsVisible(false)
            holder.binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.colorSurface))
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: ListItemBreakTypeBottomSheetBinding) : RecyclerView.ViewHolder(binding.root)
}

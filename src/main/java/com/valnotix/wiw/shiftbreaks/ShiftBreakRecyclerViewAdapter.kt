/*
 * Shows one row per shift break with its length and a remove button, and records edits for a later
 * save. Row taps only post events on RxBus2; the list changes only through updateItem, addItem and
 * removeItem, which log removed or updated saved breaks (nonzero id). The three get…ShiftBreaks
 * methods report changes from the current list and those logs.
 */
package com.valnotix.wiw.shiftbreaks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.ListItemShiftBreakBinding
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM

open class ShiftBreakRecyclerViewAdapter(
    private val context: Context,
    private var shiftBreaks: MutableList<ShiftBreakDM> = mutableListOf()
) :
    RecyclerView.Adapter<ShiftBreakRecyclerViewAdapter.ViewHolder>() {

    /**
     * Carries the bound break object itself, so a receiver can hand it straight back to
     * removeItem.
     */
    data class DeleteShiftBreakEvent(val shiftBreak: ShiftBreakDM)

    data class ShowBreakLengthPickerDialogEvent(val shiftBreak: ShiftBreakDM)

    /**
     * Holds saved breaks removed by removeItem; unsaved ones just vanish from the list.
     */
    private val _deletedShiftBreaks = mutableListOf<ShiftBreakDM>()
    /**
     * Holds one entry per updateItem call on a saved break, so repeated edits leave duplicates.
     */
    private val _updatedShiftBreaks = mutableListOf<ShiftBreakDM>()

    class ViewHolder(val binding: ListItemShiftBreakBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemShiftBreakBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.list_item_shift_break, parent, false)
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = shiftBreaks.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val shiftBreak = shiftBreaks[position]
        return with(holder.binding) {
            shiftBreakLength.text = String.format(
                (this@ShiftBreakRecyclerViewAdapter.context.getString(R.string.list_item_shift_break)),
                shiftBreak.length.toString()
            )
            // The listeners capture the break bound at this moment; after updateItem replaces it,
            // notifyItemChanged rebinds the row so they see the new object.
            buttonRemoveBreak.setOnClickListener { RxBus2.send(DeleteShiftBreakEvent(shiftBreak)) }
            shiftBreakLength.setOnClickListener {
                RxBus2.send(
                    ShowBreakLengthPickerDialogEvent(
                        shiftBreak
                    )
                )
            }
        }
    }

    fun getData(): List<ShiftBreakDM> = shiftBreaks

    fun updateItem(shiftBreak: ShiftBreakDM) {
        // Saved breaks are matched by id, unsaved ones by equality
        val indexToRemove = when (shiftBreak.id != 0L) {
            true -> {
                // If no break has this id, indexOfFirst gives -1 and the assignment below throws,
                // so the break must already be in the list.
                shiftBreaks.indexOfFirst { shiftBreak.id == it.id }.also {
                    _updatedShiftBreaks.add(shiftBreak)
                }
            }

            false -> {
                shiftBreaks.indexOf(shiftBreak)
            }
        }
        shiftBreaks[indexToRemove] = shiftBreak
        notifyItemChanged(indexToRemove)
    }

    fun addItem(shiftBreak: ShiftBreakDM) {
        shiftBreaks.add(shiftBreaks.size, shiftBreak)
        notifyItemInserted(shiftBreaks.size - 1)
        notifyItemRangeChanged(shiftBreaks.size - 1, 1)
    }

    fun removeItem(shiftBreak: ShiftBreakDM) {
        shiftBreaks.remove(shiftBreak)
        if (shiftBreak.id != 0L) _deletedShiftBreaks.add(shiftBreak)
        notifyDataSetChanged()
    }

    fun getDeletedShiftBreaks(): List<ShiftBreakDM> = _deletedShiftBreaks

    /**
     * Unsaved breaks that were removed are already gone from the list, so they are not reported.
     */
    fun getCreatedShiftBreaks(): List<ShiftBreakDM> = shiftBreaks.filter {
        when (it.id != 0L) {
            true -> false
            false -> true
        }
    }.toList()

    fun getUpdatedShiftBreaks(): List<ShiftBreakDM> = _updatedShiftBreaks.filter {
        when (it.id != 0L) {
            true -> true
            false -> true
        }
    }.toList()
}

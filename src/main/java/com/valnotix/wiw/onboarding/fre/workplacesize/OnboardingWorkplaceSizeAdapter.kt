/*
 * Lists workplace sizes and marks the one whose key matches the current selection. Tapping a row
 * only posts a WorkplaceSizeSelectedEvent. The mark moves when setSelection is called, which
 * rebinds the old row and the new row. setData swaps in a new list but keeps the selection, which
 * is matched by key.
 */
package com.valnotix.wiw.onboarding.fre.workplacesize

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.ListItemWorkplaceSizeBinding
import com.valnotix.wiw.onboarding.fre.model.WorkplaceSizeVM
import com.valnotix.wiw.util.ui.setIsVisible

class OnboardingWorkplaceSizeAdapter(private var data: List<WorkplaceSizeVM>) :
    RecyclerView.Adapter<OnboardingWorkplaceSizeAdapter.ViewHolder>() {

    /**
     * Rows are compared with this by key rather than by identity, so the matching row is still
     * marked after setData.
     */
    private var selectedSize: WorkplaceSizeVM? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ListItemWorkplaceSizeBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_workplace_size, parent, false)
            )
        )

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        with(holder.binding) {
            val selected = selectedSize
            sizeLabel.text = item.label
            selectedCheck.setIsVisible(selected != null && item.key == selected.key)
            root.setOnClickListener {
                SharedEventFlow.sendEvent(WorkplaceSizeSelectedEvent(item))
            }
        }
    }

    fun setSelection(size: WorkplaceSizeVM) {
        // The old row is found before selectedSize is replaced. For example, with the old key at
        // index 2 and the new key at index 4, rows 2 and 4 are rebound.
        val previousSelection = data.indexOfFirst { selectedSize != null && it.key == selectedSize?.key }
        selectedSize = size
        notifyItemChanged(previousSelection)
        val newSelection = data.indexOfFirst { it.key == size.key }
        notifyItemChanged(newSelection)
    }

    fun setData(data: List<WorkplaceSizeVM>) {
        this.data = data
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ListItemWorkplaceSizeBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows positions in a RecyclerView, with diffing and text filtering inherited from
 * DiffingFilterRecyclerViewAdapter using PositionListDiffCallback. Each row shows the name and a
 * color bar. A tapped row posts a PositionItemClickedEvent with the position id on RxBus2 instead
 * of calling back into the adapter's owner.
 */
package com.valnotix.wiw.positions.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.ListItemPositionBinding
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.positions.PositionItemClickedEvent
import com.valnotix.wiw.ui.base.list.adapter.DiffingFilterRecyclerViewAdapter
import com.cynovio.core.util.ColorUtils
import java.util.Locale

class PositionListAdapter :
        DiffingFilterRecyclerViewAdapter<PositionVM, PositionListAdapter.PositionViewHolder>(PositionListDiffCallback()) {

    /**
     * Case-insensitive substring match on the name, with both sides lowercased in the default
     * locale: the query "COOK" matches "Line Cook", and an empty query matches every item.
     */
    override fun matchesFilter(query: String, item: PositionVM): Boolean {
        return item.name.lowercase(Locale.getDefault())
                .contains(query.lowercase(Locale.getDefault()))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PositionViewHolder {
        // Inflated against the parent without attaching, so layout params set on the row's
        // root in XML are applied.
        val binding =
            ListItemPositionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PositionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PositionViewHolder, position: Int) {
        holder.bind(getItem(position)!!)
    }

    inner class PositionViewHolder(private val binding: ListItemPositionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: PositionVM) {
            binding.title.text = position.name
            // ColorUtils turns the stored color into a string, which Color.parseColor converts to
            // a color int.
            binding.colorBar.setBackgroundColor(Color.parseColor(ColorUtils.getColorString(position.color)))

            // The listener is replaced on every bind, so a recycled row sends the id of the item
            // it now shows.
            binding.root.setOnClickListener {
                RxBus2.send(PositionItemClickedEvent(position.id))
            }
        }
    }
}

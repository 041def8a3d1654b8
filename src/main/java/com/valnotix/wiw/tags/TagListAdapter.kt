/*
 * Binds TagVM items to rows that show the tag name, and filters them by name through the
 * FilterRecyclerViewAdapter base, which holds the data. Clicking a row publishes a
 * TagClickedEventState with that tag's id on RxBus2.
 */
package com.valnotix.wiw.tags

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.ListItemTagBinding
import com.valnotix.wiw.ui.base.list.adapter.FilterRecyclerViewAdapter
import java.util.Locale

class TagListAdapter :
    FilterRecyclerViewAdapter<TagVM, TagListAdapter.TagViewHolder>() {

    class TagViewHolder(itemBinding: ListItemTagBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        var binding = itemBinding
        fun bind(item: TagVM) {
            binding.tagName.text = item.name
            // The listener is replaced on every bind, so a recycled row always reports the id of
            // the item it now shows.
            itemView.setOnClickListener {
                RxBus2.send(TagClickedEventState(item.id))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TagViewHolder {
        val itemBinding = ListItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    override fun matchesFilter(query: String, item: TagVM): Boolean {
        // Only the name is lowercased, so "Urgent" matches the query "urg" but not "Urg" as
        // received here.
        return item.name.lowercase(Locale.getDefault()).contains(query)
    }
}

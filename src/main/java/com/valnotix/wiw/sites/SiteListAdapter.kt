/*
 * RecyclerView adapter that shows each site's name and address and filters sites by name through
 * its base class's filter. Rows report taps by sending a SiteItemClickedEvent carrying the site's
 * id on RxBus2, instead of calling back to the activity.
 */
package com.valnotix.wiw.sites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.ListItemSiteBinding
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.ui.base.list.adapter.FilterRecyclerViewAdapter
import com.valnotix.wiw.util.ui.setIsPresent
import java.util.Locale

class SiteListAdapter : FilterRecyclerViewAdapter<SiteVM, SiteListAdapter.SiteViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteViewHolder {
        val itemBinding = ListItemSiteBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SiteViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: SiteViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The query is not lowercased here. It matches only because the caller lowercases it first, so
     * a query that still has capital letters would never match.
     */
    override fun matchesFilter(query: String, item: SiteVM): Boolean {
        val nameLowercase = item.name.lowercase(Locale.getDefault())

        return nameLowercase.contains(query)
    }

    class SiteViewHolder(itemBinding: ListItemSiteBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        var binding: ListItemSiteBinding = itemBinding

        fun bind(item: SiteVM) {
            binding.siteName.text = item.name
            // A blank or whitespace-only address hides the address row, though its text is still
            // set.
            binding.siteAddress.setIsPresent(!item.address.isBlank())
            binding.siteAddress.text = item.address
            itemView.setOnClickListener {
                RxBus2.send(SiteItemClickedEvent(item.id))
            }
        }
    }
}

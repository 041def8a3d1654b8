/*
 * Claims each Int in a mixed list and shows it as text in a row inflated from the given layout.
 */
package com.valnotix.wiw.scheduler.confirmation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.databinding.ConfirmationItemMessageBinding

/**
 * A hint row. The list holds the hint's string resource id, drawn into the given layout.
 */
class MessageDelegate(@LayoutRes private val layoutRes: Int) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Any Int at the position matches, whatever its value.
        return items[position] is Int
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the layout must
        // contain the views ConfirmationItemMessageBinding expects, or bind throws.
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return MessageViewHolder(ConfirmationItemMessageBinding.bind(view))
    }

    /**
     * setText(Int) looks the value up as a string resource, so an Int that is not a valid id
     * throws Resources.NotFoundException.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as MessageViewHolder).binding.message.setText(items[position] as Int)
    }

    class MessageViewHolder(val binding: ConfirmationItemMessageBinding) : RecyclerView.ViewHolder(binding.root)
}

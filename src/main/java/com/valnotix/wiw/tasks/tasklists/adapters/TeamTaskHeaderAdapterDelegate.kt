/*
 * Renders header rows: every String item in the list is treated as a section title.
 * onCreateViewHolder inflates the header layout and wraps it in TaskHeaderViewHolder, whose bind
 * sets the title text.
 */
package com.valnotix.wiw.tasks.tasklists.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.databinding.ViewTaskHeaderBinding

class TeamTaskHeaderAdapterDelegate(
        context: Context
) : AdapterDelegate<List<Any>>() {
    /**
     * Holds only the most recently inflated header; each holder keeps its own binding reference,
     * so binding goes through the holder.
     */
    private lateinit var binding: ViewTaskHeaderBinding
    var context: Context = context

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val datum = items[position]
        // Any String matches, so Strings in the item list must be used only for headers.
        return datum is String

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder { // Returning a new ViewHolder instance for the RecyclerView calling for a new one.
        binding = ViewTaskHeaderBinding.inflate(LayoutInflater.from(context), parent, false)

        return TaskHeaderViewHolder(binding).apply {
            this.setIsRecyclable(false)
        }
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val item = items[position]
        // The cast holds because isForViewType only accepts Strings, and this delegate only
        // creates TaskHeaderViewHolder.
        val viewHolder = holder as TaskHeaderViewHolder

        // Binding the header title to the view holder.
        viewHolder.bind(item as String)
    }

    class TaskHeaderViewHolder(itemBinding: ViewTaskHeaderBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        var itemBinding = itemBinding
        private var binding = itemBinding

        val containerView: View
            get() = itemBinding.root

        fun bind(headerTitle: String) {
            binding.taskListTitle.text = headerTitle
        }

    }
}

/*
 * Renders header rows, which the list holds as Pair items. Any Pair position is claimed here and
 * inflated from the mytasks header layout. It is then bound by writing the first value as the list
 * title, and the title-cased second value followed by " Tasks" as the type label.
 */
package com.valnotix.wiw.tasks.tasklists.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.databinding.ViewMytasksHeaderBinding
import java.util.Locale

class MyTasksHeaderAdapterDelegate(var context: Context) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(data: List<Any>, position: Int): Boolean {
        // Any Pair matches whatever its element types, and binding then casts it to
        // Pair<CharSequence, CharSequence>, so every Pair in the list must hold CharSequence
        // values.
        return data[position] is Pair<*, *>
    }
    /**
     * Each call to onCreateViewHolder overwrites this field, so only the latest inflated binding
     * is kept here. Rows bind through their own holder's binding.
     */
    private lateinit var binding: ViewMytasksHeaderBinding
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        binding = ViewMytasksHeaderBinding.inflate(LayoutInflater.from(context), parent, false)

        val holder = MyTasksHeaderViewHolder(binding)
        // Marks the holder as not recyclable, so header rows are not reused from the recycled
        // pool.
        holder.setIsRecyclable(false)
        return holder
    }

    override fun onBindViewHolder(data: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as MyTasksHeaderViewHolder).bind(data[position] as Pair<CharSequence, CharSequence>)
    }

    class MyTasksHeaderViewHolder(var itemBinding: ViewMytasksHeaderBinding) : RecyclerView.ViewHolder(itemBinding.root)  {
        private var binding: ViewMytasksHeaderBinding
        init {
            binding = itemBinding
        }

        val containerView: View
            get() = itemBinding.root

        fun bind(headerPair: Pair<CharSequence, CharSequence>) {
            binding.tasksListTitle.text = headerPair.first.toString()
            // Lowercasing before capitalising the first character normalises any casing, so
            // "SHIFT" or "sHiFt" both become "Shift Tasks".
            binding.taskType.text = headerPair.second.toString().lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) } + " Tasks"
        }
    }
}

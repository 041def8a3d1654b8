package com.valnotix.wiw.guidedsetup.autoimport

import androidx.recyclerview.widget.DiffUtil
import com.valnotix.wiw.data.autoimport.models.ProposedViewModel

class AutoImportDataDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Headers match by text; proposed rows by equality, since not every kind has an id.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is String && newItem is String -> oldItem == newItem
        oldItem is ProposedViewModel && newItem is ProposedViewModel -> oldItem == newItem
        else -> false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}

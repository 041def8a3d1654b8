package com.valnotix.wiw.guidedsetup

import androidx.recyclerview.widget.DiffUtil
import com.valnotix.wiw.itempicker.ShiftTemplateVM

class TemplateListDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Headers match by text and templates by id. A header and a template never match.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is String && newItem is String -> oldItem == newItem
        oldItem is ShiftTemplateVM && newItem is ShiftTemplateVM -> oldItem.id == newItem.id
        else -> false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}

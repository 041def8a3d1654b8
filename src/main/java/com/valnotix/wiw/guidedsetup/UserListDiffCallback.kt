package com.valnotix.wiw.guidedsetup

import androidx.recyclerview.widget.DiffUtil
import com.cynovio.core.model.User

class UserListDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Headers match by text and users by id. A header and a user never match.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is String && newItem is String -> oldItem == newItem
        oldItem is User && newItem is User -> oldItem.id == newItem.id
        else -> false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}

package com.valnotix.wiw.onboarding.fre.industries

import androidx.recyclerview.widget.DiffUtil
import com.valnotix.wiw.onboarding.fre.model.IndustryVM

class IndustryListDiffCallback : DiffUtil.ItemCallback<IndustryVM>() {
    override fun areItemsTheSame(oldItem: IndustryVM, newItem: IndustryVM): Boolean {
        // Rows are matched by id; a changed name rebinds the row through areContentsTheSame.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: IndustryVM, newItem: IndustryVM): Boolean {
        return oldItem == newItem
    }
}

package com.valnotix.wiw.positions.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valnotix.wiw.onboarding.positions.PositionVM

class PositionListDiffCallback: DiffUtil.ItemCallback<PositionVM>() {
    override fun areItemsTheSame(oldItem: PositionVM, newItem: PositionVM): Boolean {
        // Rows are matched by id. A changed name or color rebinds the row through
        // areContentsTheSame.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PositionVM, newItem: PositionVM): Boolean {
        return oldItem == newItem
    }

}

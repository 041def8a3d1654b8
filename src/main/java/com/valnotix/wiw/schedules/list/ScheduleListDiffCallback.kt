package com.valnotix.wiw.schedules.list

import androidx.recyclerview.widget.DiffUtil
import com.valnotix.wiw.schedules.LocationViewModel

class ScheduleListDiffCallback: DiffUtil.ItemCallback<LocationViewModel>() {
    override fun areItemsTheSame(oldItem: LocationViewModel, newItem: LocationViewModel): Boolean {
        // Rows are matched by id. A changed name or address rebinds the row through
        // areContentsTheSame.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: LocationViewModel, newItem: LocationViewModel): Boolean {
        return oldItem.name == newItem.name && oldItem.address == newItem.address
    }

}

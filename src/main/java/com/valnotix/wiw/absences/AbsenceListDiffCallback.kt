/*
 * Tells ListAdapter's DiffUtil which old and new rows are the same entry and whether a matched
 * entry changed. Identity is only ever true within one subtype: headers match by label or
 * labelString, and absences match by model id. Load-older and empty rows always compare as
 * different, so each update removes and reinserts them.
 */
package com.valnotix.wiw.absences

import androidx.recyclerview.widget.DiffUtil
import com.valnotix.wiw.absences.AbsenceListViewModel.EmployeeAbsence
import com.valnotix.wiw.absences.AbsenceListViewModel.Header
import com.valnotix.wiw.absences.AbsenceListViewModel.SMAAbsence

class AbsenceListDiffCallback: DiffUtil.ItemCallback<AbsenceListViewModel>() {
    override fun areItemsTheSame(
        oldItem: AbsenceListViewModel,
        newItem: AbsenceListViewModel
    ): Boolean {
        return when {
            // The headers match if either the resource label or the string label is equal.
            oldItem is Header && newItem is Header -> oldItem.label == newItem.label || oldItem.labelString == newItem.labelString
            oldItem is EmployeeAbsence && newItem is EmployeeAbsence -> oldItem.model.id == newItem.model.id
            oldItem is SMAAbsence && newItem is SMAAbsence -> oldItem.model.id == newItem.model.id
            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: AbsenceListViewModel,
        newItem: AbsenceListViewModel
    ): Boolean {
        // DiffUtil calls this only for pairs that areItemsTheSame matched. It relies on the view
        // models' equals to decide whether to rebind.
        return oldItem == newItem
    }

}

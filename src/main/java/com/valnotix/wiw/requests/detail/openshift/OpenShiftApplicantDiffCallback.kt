package com.valnotix.wiw.requests.detail.openshift

import androidx.recyclerview.widget.DiffUtil
import com.valnotix.wiw.requests.OpenShiftCandidatePOJO

class OpenShiftApplicantDiffCallback: DiffUtil.ItemCallback<OpenShiftCandidatePOJO>() {
    override fun areItemsTheSame(
        oldItem: OpenShiftCandidatePOJO,
        newItem: OpenShiftCandidatePOJO
    ): Boolean {
        // Selection is part of identity, so toggling a row makes DiffUtil treat it as removed and
        // reinserted rather than changed.
        return oldItem.user.id == newItem.user.id && 
                oldItem.isSelected == newItem.isSelected
    }

    override fun areContentsTheSame(
        oldItem: OpenShiftCandidatePOJO,
        newItem: OpenShiftCandidatePOJO
    ): Boolean {
        // Other fields are not compared, so changes to times or eligibility alone do not rebind a
        // row.
        return oldItem.user.id == newItem.user.id &&
                oldItem.isSelected == newItem.isSelected
    }
}

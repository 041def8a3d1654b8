package com.valnotix.wiw.requests.detail.openshift

import androidx.recyclerview.widget.DiffUtil
import com.valnotix.wiw.requests.OpenShiftCandidatePOJO

class OpenShiftApplicantDiffCallback: DiffUtil.ItemCallback<OpenShiftCandidatePOJO>() {
    override fun areItemsTheSame(
        oldItem: OpenShiftCandidatePOJO,
        newItem: OpenShiftCandidatePOJO
    ): Boolean {
        // Identity is the user id alone, so toggling a row's selection is treated as a change.
        return oldItem.user.id == newItem.user.id
    }

    override fun areContentsTheSame(
        oldItem: OpenShiftCandidatePOJO,
        newItem: OpenShiftCandidatePOJO
    ): Boolean {
        // All fields are compared, so changes to times or eligibility rebind a row.
        return oldItem == newItem &&
                oldItem.isSelected == newItem.isSelected
    }
}

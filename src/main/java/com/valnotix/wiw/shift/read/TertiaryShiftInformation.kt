/*
 * Bundles tasks, shift and open-shift requests, tags, absences, swap candidates, a release flag
 * and a drop-candidate count into one value that is handed to the presenter's displayData on
 * refresh; only openShiftRequest may be null.
 */
package com.valnotix.wiw.shift.read

import com.valnotix.wiw.absences.data.AbsenceViewModel
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.SwapCandidatePojoMap
import com.valnotix.wiw.tags.TagVM
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.valnotix.wiw.util.OpenForTesting

@OpenForTesting
data class TertiaryShiftInformation(
    val tasks: CompositeTaskListVM,
    val shiftRequests: List<RequestVM.ShiftRequestVM>,
    val openShiftRequest: RequestVM.OpenShiftRequestVM?,
    val tags: List<TagVM>,
    val shiftCanBeReleased: Boolean,
    val dropCandidatesCount: Int,
    val absences: List<AbsenceViewModel>,
    val swapCandidates: SwapCandidatePojoMap,
)

/*
 * Bundles the four scheduler sources; availability and time off may be null, and
 * toListablesByDateMap skips a null list.
 */
package com.valnotix.wiw.scheduler.schedule

import com.valnotix.wiw.availability.SingularAvailabilityEventVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.ui.dashboard.model.AnnotationViewModel

data class ShiftListableHolder(
    val shifts: List<ShiftViewModel>,
    val annotations: List<AnnotationViewModel>,
    val availability: List<SingularAvailabilityEventVM>?,
    val timeOff: List<SingularTimeOffRequestVM>?
)

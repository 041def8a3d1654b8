/*
 * Carries the concerns, and optional secondary concerns, shown by a concern dialog.
 */
package com.valnotix.wiw.requests.detail

import com.valnotix.wiw.employee.conflict.ConflictViewModel

data class ShowConcernDialogEvent (
    val concerns: ConflictViewModel,
    val secondaryConcerns: ConflictViewModel?
)

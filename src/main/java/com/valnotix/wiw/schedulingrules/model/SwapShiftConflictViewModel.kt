/*
 * Holds two ConflictViewModel results for one swap id, kept apart as dropperConflicts and
 * swapperConflicts.
 */
package com.valnotix.wiw.schedulingrules.model

import com.valnotix.wiw.employee.conflict.ConflictViewModel

data class SwapShiftConflictViewModel(
        val swapShiftId: String,
        val dropperConflicts: ConflictViewModel,
        val swapperConflicts: ConflictViewModel
)

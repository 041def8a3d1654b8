package com.valnotix.wiw.requests.detail

import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.schedulingrules.model.SwapShiftConflictViewModel

/**
 * Pairs a shift request with its per-user conflict view models and its swap conflict view models;
 * both lists default to null.
 */
data class RequestConflictsHolder(
    val request: RequestVM.ShiftRequestVM,
    val conflicts: List<ConflictViewModel>? = null,
    val swapConflicts: List<SwapShiftConflictViewModel>? = null
)

/*
 * Holds the concerns that a concern dialog should show.
 */
package com.valnotix.wiw.requests.create

import com.valnotix.wiw.employee.conflict.ConflictViewModel

data class ShowConcernDialogEvent(
        val concerns: ConflictViewModel
)

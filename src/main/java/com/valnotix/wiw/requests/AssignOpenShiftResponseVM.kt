/*
 * Holds a list of open shifts together with their open-shift request entries.
 */
package com.valnotix.wiw.requests

import com.valnotix.wiw.data.shifts.ShiftViewModel

data class AssignOpenShiftResponseVM(
        val shifts: List<ShiftViewModel>,
        val requests: List<RequestVM.OpenShiftRequestVM>)

/*
 * Pairs a list of shifts with a list of open-shift approval requests, readable and writable
 * through kotlinx.serialization.
 */
package com.cynovio.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The requests use the all-lowercase JSON key openshiftapprovalrequests, while shifts keeps its
 * property name as key.
 */
@Serializable
data class AssignOpenShiftsResponseDataModel(
    val shifts: List<ShiftDataModel>,
    @SerialName("openshiftapprovalrequests") val openShiftApprovalRequests: List<OpenShiftRequestDataModel>
)

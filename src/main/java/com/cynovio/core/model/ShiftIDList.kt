package com.cynovio.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// MARK: - ShiftIDList
/**
 * Shift ID List
 *
 * A list of shift ID's
 */
@Serializable
data class ShiftIDList(
    @SerialName("ids")
    val shiftIds: List<Long>
)

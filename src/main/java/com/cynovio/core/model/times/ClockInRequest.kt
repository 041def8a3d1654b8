/*
 * Describes a clock-in as a kotlinx.serialization class, with userId under the key id and the
 * other ids under snake_case keys.
 */
package com.cynovio.core.model.times

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only userId is required; shiftId defaults to 0, and every other field defaults to null.
 */
@Serializable
data class ClockInRequest(
    @SerialName("id") val userId: Long,
    @SerialName("site_id") val siteId: Long? = null,
    @SerialName("position_id") val positionId: Long? = null,
    @SerialName("shift_id") val shiftId: Long = 0L,
    @SerialName("location_id") val locationId: Long? = null,
    val notes: String? = null,
    val coordinates: ArrayList<Float>? = null,
    val altitude: Float? = null,
    val accuracy: Float? = null,
)

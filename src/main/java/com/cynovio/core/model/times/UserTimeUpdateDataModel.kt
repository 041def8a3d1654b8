package com.cynovio.core.model.times

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any subset can be set, and default kotlinx encoding leaves out
 * fields still at null.
 */
@Serializable
data class UserTimeUpdateDataModel(
    val userId: Long? = null,
    val positionId: Long? = null,
    val locationId: Long? = null,
    val siteId: Long? = null,
    val shiftId: Long? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val notes: String? = null,
    val cashTips: String? = null
)

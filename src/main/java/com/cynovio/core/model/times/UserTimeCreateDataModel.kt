package com.cynovio.core.model.times

import kotlinx.serialization.Serializable

/**
 * Only userId and startTime are required; other fields default to null, so kotlinx.serialization
 * decoding accepts input without them, and times and cashTips stay unparsed strings.
 */
@Serializable
data class UserTimeCreateDataModel(
    val userId: Long,
    val positionId: Long? = null,
    val locationId: Long? = null,
    val siteId: Long? = null,
    val shiftId: Long? = null,
    val startTime: String,
    val endTime: String? = null,
    val notes: String? = null,
    val cashTips: String? = null
)

/*
 * Bundles actual and scheduled hour statistics under an optional identifier so they can be
 * serialized and parcelled.
 */
package com.cynovio.core.model.myhours

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The identifier is empty when omitted, but it can still be set to null explicitly.
 */
@Serializable
@Parcelize
data class HourWageStats(
    val identifier: String? = "",
    val actual: ActualHoursStats,
    val scheduled: ScheduledHoursStats
) : Parcelable

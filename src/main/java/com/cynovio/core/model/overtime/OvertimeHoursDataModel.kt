package com.cynovio.core.model.overtime

import kotlinx.serialization.Serializable

/**
 * Only normalized lacks a default, so decoding fails without it; missing scheduled or actual
 * decode as null.
 */
@Serializable
/**
 * Contains all possible hour groupings that may be returned for overtime.
 *
 * @property scheduled The overtime totals based on scheduled hours, if present.
 * @property normalized The normalized overtime totals.
 * @property actual The overtime totals based on actual hours worked, if present.
 */
data class OvertimeHoursDataModel(
    val scheduled: OvertimeTotalsDataModel? = null,
    val normalized: OvertimeTotalsDataModel,
    val actual: OvertimeTotalsDataModel? = null,
)

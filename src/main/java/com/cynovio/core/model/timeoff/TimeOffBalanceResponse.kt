/*
 * Wraps the balance payload in a single serializable data field.
 */
package com.cynovio.core.model.timeoff

import kotlinx.serialization.Serializable

@Serializable
data class TimeOffBalanceResponse(
    val data: TimeOffBalanceResponseData,
)

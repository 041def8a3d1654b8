/*
 * Serializable request body that pairs a request type id with a Long balance value.
 */
package com.cynovio.core.model.timeoff

import kotlinx.serialization.Serializable

@Serializable
data class UpdateTimeOffBalanceRequest(
    val requestTypeId: String,
    val balance: Long
)

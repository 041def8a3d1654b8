/*
 * Serializable payload that carries two lists together, time-off balances and time-off request
 * types, for kotlinx.serialization to encode and decode.
 */
package com.cynovio.core.model.timeoff

import com.cynovio.core.model.TimeOffRequestTypeDataModel
import kotlinx.serialization.Serializable

@Serializable
data class TimeOffBalanceResponseData(
    val balances: List<TimeOffBalanceDataModel>,
    val requestTypes: List<TimeOffRequestTypeDataModel>
)

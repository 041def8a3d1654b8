/*
 * Decodes one entry-history record from JSON keyed by snake_case names; only reason_code is
 * required, and each history object defaults to null when its key is missing.
 */
package com.cynovio.core.model.attendance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EntryHistoryResponseDM(
    @SerialName("reason_code")
    val reasonCode: ReasonCode,
    @SerialName("clock_out")
    val clockOutHistory: ClockOutHistoryDM? = null,
    @SerialName("clock_in")
    val clockInHistory: ClockInHistoryDM? = null,
    @SerialName("created")
    val createdHistory: CreatedHistoryDM? = null,
    @SerialName("updated")
    val updatedHistory: UpdatedHistoryDM? = null
)

/*
 * Names the kinds of change an UpdatedHistoryDM entry records.
 */
package com.cynovio.core.model.attendance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class UpdatedType {
    @SerialName("Schedule")
    SCHEDULE,
    /**
     * JSON must use these exact strings, including the space and capitals.
     */
    @SerialName("Job Site")
    JOB_SITE,
    @SerialName("Position")
    POSITION,
    @SerialName("In")
    IN,
    @SerialName("Out")
    OUT,
}

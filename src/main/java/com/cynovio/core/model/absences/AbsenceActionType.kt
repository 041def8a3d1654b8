/*
 * Enumerates absence action kinds, each encoded by its SerialName string, so MOVED_TO_OPEN becomes
 * moved-to-open.
 */
package com.cynovio.core.model.absences

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AbsenceActionType {
    @SerialName("timeoff")
    TIMEOFF,

    @SerialName("drop")
    DROP,

    @SerialName("swap")
    SWAP,

    @SerialName("moved-to-open")
    MOVED_TO_OPEN
}

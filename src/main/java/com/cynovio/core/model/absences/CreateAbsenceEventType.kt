/*
 * Absence event types; kotlinx serialization reads and writes SWAP as the string "swap".
 */
package com.cynovio.core.model.absences

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CreateAbsenceEventType {
    @SerialName("swap")
    SWAP
}

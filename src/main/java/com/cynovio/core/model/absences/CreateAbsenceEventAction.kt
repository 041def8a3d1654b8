/*
 * Absence event actions; kotlinx serialization reads and writes CANCELLED as the string
 * "cancelled".
 */
package com.cynovio.core.model.absences

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CreateAbsenceEventAction {
    @SerialName("cancelled")
    CANCELLED
}

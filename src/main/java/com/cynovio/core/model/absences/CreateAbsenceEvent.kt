/*
 * Serializable record of one absence event, pairing an id with its type and action.
 */
package com.cynovio.core.model.absences

import kotlinx.serialization.Serializable

@Serializable
data class CreateAbsenceEvent(
    val id: String,
    val type: CreateAbsenceEventType,
    val action: CreateAbsenceEventAction,
)

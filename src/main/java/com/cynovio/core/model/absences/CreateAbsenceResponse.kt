/*
 * Response carrying the created absence and its events; a missing events field decodes to null.
 */
package com.cynovio.core.model.absences

import kotlinx.serialization.Serializable

@Serializable
data class CreateAbsenceResponse(
    val absence : AbsenceDataModel,
    val events : List<CreateAbsenceEvent>? = null
)

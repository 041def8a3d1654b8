/*
 * Serializable holder of shift IDs plus an optional flag defaulting to null.
 */
package com.cynovio.core.model.absences

import kotlinx.serialization.Serializable

@Serializable
data class ShiftAbsencesRequest(
    val shiftIds: List<String>,
    val includeRelatedData: Boolean? = null
)

/*
 * Holds a participant list plus location and position filters. Participants default to null and
 * the filters to empty lists.
 */
package com.cynovio.core.model.chat

import kotlinx.serialization.Serializable

@Serializable
data class ParticipantsResponse constructor(
    val participants: List<Participant>? = null,
    val locations: List<Filter>? = emptyList(),
    val positions: List<Filter>? = emptyList(),
)

package com.valnotix.wiw.chat

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Loads pivot rows whose conversation_id equals this participant's profile_id.
 */
data class ChatParticipant(
        @Embedded
        val participant: ParticipantEntity,
        @Relation(
                parentColumn = "profile_id",
                entityColumn = "conversation_id",
                entity = ParticipantPivot::class
        )
        val pivot: List<ParticipantPivot>
)

package com.valnotix.wiw.chat

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Loads the twilio_participants pivot rows whose wiwId equals this participant's participantId.
 */
data class ChatParticipant(
        @Embedded
        val participant: ParticipantEntity,
        @Relation(
                parentColumn = "participantId",
                entityColumn = "wiwId",
                entity = ParticipantPivot::class
        )
        val pivot: List<ParticipantPivot>
)

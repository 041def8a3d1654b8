package com.valnotix.wiw.chat

import androidx.room.Embedded
import androidx.room.Relation

data class MessageWithParticipant(
    @Embedded
    val message: MessageEntity?,
    @Relation(
        parentColumn = "senderId",
        entityColumn = "participantId"
    )
    val participant: ParticipantEntity? = null
) {
    /**
     * Joins both names only when neither is blank; otherwise falls back to the first non-blank
     * name, or an empty string.
     */
    fun fullName(): String =
        if (participant?.firstName.isNullOrBlank() or participant?.lastName.isNullOrBlank()) {
            participant?.firstName?.takeIf { it.isNotBlank() }
                ?: participant?.lastName?.takeIf { it.isNotBlank() } ?: ""
        } else {
            "${participant?.firstName} ${participant?.lastName}"
        }
}

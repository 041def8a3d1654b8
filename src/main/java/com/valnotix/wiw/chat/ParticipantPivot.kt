package com.valnotix.wiw.chat

import androidx.room.Entity

/**
 * One row per participant sid, as the created twilio_participants table keys it; lastReadIndex
 * defaults to -1.
 */
@Entity(tableName = "twilio_participants", primaryKeys = ["sid"])
data class ParticipantPivot(
    val sid: String,
    val wiwId: String,
    val lastReadIndex: Long = -1
)

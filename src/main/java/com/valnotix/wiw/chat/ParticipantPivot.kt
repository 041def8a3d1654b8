package com.valnotix.wiw.chat

import androidx.room.Entity
import androidx.room.Index

/**
 * The composite key allows one row per conversation and participant; lastReadIndex defaults to -1.
 */
@Entity(primaryKeys = ["sid", "wiwId"], indices = [Index("sid"), Index("wiwId")])
data class ParticipantPivot(
    val sid: String,
    val wiwId: String,
    val lastReadIndex: Long = -1
)

package com.valnotix.wiw.chat

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import org.json.JSONObject

/**
 * name is the primary key, and identity is stored in the alternate_identity column.
 */
@Entity(tableName = "chat_users")
data class ChatUserEntity(
    @PrimaryKey
    val name: String,
    val attributes: JSONObject?,
    @ColumnInfo(name = "alternate_identity")
    val identity: String,
)

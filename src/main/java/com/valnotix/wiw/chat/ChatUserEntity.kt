package com.valnotix.wiw.chat

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import org.json.JSONObject

/**
 * identity is the primary key, stored in the identity column of the user table.
 */
@Entity(tableName = "user")
data class ChatUserEntity(
    val name: String,
    val attributes: JSONObject?,
    @PrimaryKey
    @ColumnInfo(name = "identity")
    val identity: String,
)

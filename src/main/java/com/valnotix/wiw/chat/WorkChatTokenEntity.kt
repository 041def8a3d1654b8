/*
 * Room entity for the token table, with one row holding an encoded token string under a fixed key.
 */
package com.valnotix.wiw.chat

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Suppress("HasPlatformType", "ConstructorParameterNaming")
@Entity(tableName = WORKCHAT_TOKEN_DB_NAME)
data class WorkChatTokenEntity(

    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = false)
    val id: Int,

    @ColumnInfo(name = "token")
    val token: String
) {

    // A single token row is kept, always under id 1.
    constructor(token: String) : this(1, token)
}

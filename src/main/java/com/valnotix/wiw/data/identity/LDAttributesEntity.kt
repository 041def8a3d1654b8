/*
 * Room row for the ldAttributes table, keyed by userId, holding the attributes as serialized JSON
 * text.
 */
package com.valnotix.wiw.data.identity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ldAttributes")
data class LDAttributesEntity(
    @PrimaryKey
    @ColumnInfo(name = "userId")
    val userId: String,

    @ColumnInfo(name = "jsonData")
    val jsonData: String
)

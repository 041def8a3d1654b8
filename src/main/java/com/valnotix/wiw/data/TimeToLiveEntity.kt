/*
 * A single ttl row; the key is the primary key, so each key holds one timestamp.
 */
package com.valnotix.wiw.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

@Entity(tableName = "ttl")
data class TimeToLiveEntity(
    @PrimaryKey
    val tableName: String,
    val lastRefresh: DateTime
)

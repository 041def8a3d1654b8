/*
 * Room database holding only the ttl table, with DateTime columns stored through
 * DateTimeConverters. Its helpers reduce DAO rows to bare timestamps and build a row from a key
 * and a time.
 */
package com.valnotix.wiw.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import io.reactivex.Maybe
import org.joda.time.DateTime

@Database(entities = [TimeToLiveEntity::class], version = 1, exportSchema = false)
@TypeConverters(DateTimeConverters::class)
abstract class TimeToLiveDatabase : RoomDatabase() {
    abstract fun timeToLiveDao(): TimeToLiveDao

    /**
     * When no row exists, this completes with nothing rather than an error, because map only runs
     * on a row that was found.
     */
    fun getLastRefreshFor(table: String): Maybe<DateTime> {
        return timeToLiveDao().getLastRefreshFor(table).map { it.lastRefresh }
    }

    suspend fun getLastRefreshAsyncFor(table: String): DateTime? {
        val timeToLiveEntity = timeToLiveDao().getLastRefreshAsyncFor(table)
        return timeToLiveEntity?.lastRefresh
    }

    fun insert(table: String, lastRefresh: DateTime) {
        timeToLiveDao().insert(TimeToLiveEntity(table, lastRefresh))
    }
}

/*
 * Room database at schema version 1 whose only table is positions, reached through positionsDao.
 */
package com.valnotix.wiw.data.position

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
        entities = [PositionEntity::class],
        version = 1
)
abstract class PositionsDatabase: RoomDatabase() {

    abstract fun positionsDao(): PositionsDao

}

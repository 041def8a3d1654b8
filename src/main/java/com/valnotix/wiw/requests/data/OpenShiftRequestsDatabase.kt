/*
 * Room database holding the open shift request and shift tables. Its type converters turn DateTime
 * and other non-column types into stored values. The insert helpers wrap each
 * OpenShiftRequestDataModel in an OpenShiftRequestEntity before passing it to the DAO.
 */
package com.valnotix.wiw.requests.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.valnotix.wiw.data.DateTimeConverters
import com.cynovio.core.model.OpenShiftRequestDataModel

/**
 * Room requires the version to rise whenever either entity's columns change.
 */
@Database(
    entities = [
        OpenShiftRequestEntity::class,
        OpenShiftRequestShiftEntity::class,
    ],
    version = 6
)
@TypeConverters(
    OpenShiftRequestConverters::class,
    DateTimeConverters::class
)
abstract class OpenShiftRequestsDatabase : RoomDatabase() {
    abstract fun openShiftRequestsDao(): OpenShiftRequestsDao

    fun insert(request: OpenShiftRequestDataModel) =
        openShiftRequestsDao().insert(
            OpenShiftRequestEntity(
                request
            )
        )

    /**
     * The whole list goes to the DAO in one call, so Room inserts it in a single transaction.
     */
    fun insert(requests: List<OpenShiftRequestDataModel>) =
        openShiftRequestsDao().insert(
            requests.map { OpenShiftRequestEntity(it) }
        )
}

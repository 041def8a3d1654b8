package com.valnotix.wiw.requests.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.cynovio.core.model.OpenShiftRequestDataModel

/**
 * Changing any listed entity's columns needs a higher version number.
 */
@Database(
    entities = [
        InboxData::class,
        OpenShiftRequestEntity::class,
        OpenShiftRequestShiftEntity::class,
        ShiftRequestIdentificationEntity::class,
    ],
    version = 6
)
/**
 * These converters let Room store the DateTime and Boolean fields of the entities.
 */
@TypeConverters(
    BooleanToIntConverter::class,
    JodaDateTimeConverter::class,
    PayvoTypeConverters::class
)
abstract class OpenShiftRequestsDatabase : RoomDatabase() {
    abstract fun openShiftRequestsDao(): OpenShiftRequestsDao

    /**
     * Wraps the data model in an entity; an existing row with the same id is replaced.
     */
    fun insert(request: OpenShiftRequestDataModel) =
        openShiftRequestsDao().insert(
            OpenShiftRequestEntity(
                request
            )
        )

    fun insert(requests: List<OpenShiftRequestDataModel>) =
        openShiftRequestsDao().insert(
            requests.map { OpenShiftRequestEntity(it) }
        )
}

/*
 * Defines the Room row for the "annotations" table and a constructor that copies an
 * AnnotationDataModel into it. The row keeps the model's id as its primary key and renames its
 * snake_case fields to camelCase. DateTime and nullable location-list columns can't be stored by
 * Room as they are, so they need type converters, such as the one for location lists.
 */
package com.valnotix.wiw.data.annotations

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.AnnotationDataModel
import com.cynovio.core.model.LocationDataModel
import org.joda.time.DateTime

@Entity(tableName = "annotations")
data class AnnotationEntity(
    @PrimaryKey
    val id: Long,

    val accountId: Long,
    val creatorId: Long,
    val allLocations: Boolean,
    val locations: List<LocationDataModel>?,
    val startDate: DateTime,
    val endDate: DateTime,
    val title: String,
    val message: String?,
    val color: String,
    val businessClosed: Boolean,
    val noTimeOff: Boolean,
    val announcement: Boolean,
    val isCopy: Boolean,
    val copyCount: Int,
    val createdAt: DateTime,
    val updatedAt: DateTime
) {
    /**
     * Copies each field one to one and changes no values; locations stays null when the model has
     * none.
     */
    constructor(dataModel: AnnotationDataModel)
            : this(
        id = dataModel.id,
        accountId = dataModel.account_id,
        creatorId = dataModel.creator_id,
        allLocations = dataModel.all_locations,
        locations = dataModel.locations,
        startDate = dataModel.start_date,
        endDate = dataModel.end_date,
        title = dataModel.title,
        message = dataModel.message,
        color = dataModel.color,
        businessClosed = dataModel.business_closed,
        noTimeOff = dataModel.no_time_off,
        announcement = dataModel.announcement,
        isCopy = dataModel.is_copy,
        copyCount = dataModel.copy_count,
        createdAt = dataModel.created_at,
        updatedAt = dataModel.updated_at
    )
}

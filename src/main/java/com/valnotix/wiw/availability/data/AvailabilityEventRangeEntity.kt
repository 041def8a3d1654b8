package com.valnotix.wiw.availability.data

import com.cynovio.core.model.availability.AvailabilityEventRangeDataModel
import org.joda.time.DateTime

/**
 * Not a table; stored as JSON inside the parent's events column through AvailabilityConverters.
 */
data class AvailabilityEventRangeEntity(
    val start: DateTime,
    val end: DateTime
) {
    // mapper for transforming an AvailabilityEventRangeDataModel to a room friendly entity.
    constructor(dataModel: AvailabilityEventRangeDataModel) : this(
        dataModel.start,
        dataModel.end
    )
}

/*
 * Holds one time-off request as an immutable data class, built from TimeOffRequestDataModel
 * through the secondary constructor; equality, hashing and copy come from the data class over all
 * nineteen fields.
 */
package com.valnotix.wiw.requests.data

import com.cynovio.core.model.TimeOffRequestDataModel
import com.cynovio.core.model.TimeOffRequestStatus
import com.cynovio.core.model.TimeOffRequestType
import org.joda.time.DateTime

/**
 * status, userStatus and allowedStatuses use TimeOffRequestStatus, and type uses
 * TimeOffRequestType, the enums that TimeOffRequestConverters maps to Int and String.
 */
data class TimeOffRequestEntity(
    val id: Long,
    val accountId: Long,
    val userId: Long,
    val creatorId: Long,
    val updaterId: Long,
    val status: TimeOffRequestStatus,
    val type: TimeOffRequestType,
    val typeId: Long,
    val paid: Boolean,
    val hours: Double,
    val startTime: DateTime,
    val endTime: DateTime,
    val canceledBy: Long,
    val createdAt: DateTime,
    val updatedAt: DateTime,
    val userStatus: TimeOffRequestStatus,
    val allowedStatuses: List<TimeOffRequestStatus>,
    val isAllDay: Boolean,
    val canEdit: Boolean = false
) {
    /**
     * Copies every field straight across, canEdit included, so the false default applies only when
     * the primary constructor is called without it.
     */
    constructor(model: TimeOffRequestDataModel): this(
        id = model.id,
        accountId = model.accountId,
        userId = model.userId,
        creatorId = model.creatorId,
        updaterId = model.updaterId,
        status = model.status,
        type = model.type,
        typeId = model.typeId,
        paid = model.paid,
        hours = model.hours,
        startTime = model.startTime,
        endTime = model.endTime,
        canceledBy = model.canceledBy,
        createdAt = model.createdAt,
        updatedAt = model.updatedAt,
        userStatus = model.userStatus,
        allowedStatuses = model.allowedStatuses,
        isAllDay = model.isAllDay,
        canEdit = model.canEdit
    )
}

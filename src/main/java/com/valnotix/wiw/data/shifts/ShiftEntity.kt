/*
 * Stores a shift as a Room row in the "shifts" table and converts it to and from three other
 * shapes: the ShiftDataModel, the AbsenceShiftDataModel and the ShiftViewModel. Data enters
 * through one of the secondary constructors, is persisted as the entity, and leaves through
 * toDataModel or toViewModel. Along the way the integer flags of ShiftDataModel become booleans,
 * and missing values get defaults. The trimmed flag is always written as false on the way out.
 */
package com.valnotix.wiw.data.shifts

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valnotix.wiw.R
import com.cynovio.core.model.ShiftDataModel
import com.cynovio.core.model.User
import com.cynovio.core.model.absences.AbsenceShiftDataModel
import com.cynovio.core.util.ColorUtils
import org.joda.time.DateTime

/**
 * id is the primary key, so two shifts with the same id map to one row. The color default applies
 * only when the primary constructor is called without a color. Every secondary constructor passes
 * color explicitly, so a null color from a source model is stored as null.
 */
@Entity(tableName = "shifts")
data class ShiftEntity constructor(
    @PrimaryKey val id: Long,
    val accountId: Long,
    val userId: Long,
    val linkedUsers: List<Long>?,
    val locationId: Long,
    val positionId: Long,
    val siteId: Long,
    val startTime: DateTime,
    val endTime: DateTime,
    val breakTime: Float,
    val color: String? = ColorUtils.getColorString(R.color.default_shift_color),
    val notes: String,
    val instances: Int,
    val published: Boolean,
    val publishedDate: DateTime?,
    val shiftChainKey: String?,
    val notifiedAt: DateTime?,
    val createdAt: DateTime,
    val updatedAt: DateTime,
    val acknowledged: Boolean,
    val acknowledgedAt: DateTime?,
    val creatorId: Long,
    val isOpen: Boolean,
    val isShared: Boolean,
    val actionable: Boolean,
    val originalStartTime: DateTime?,
    val originalEndTime: DateTime?,
    val openshiftApprovalRequestId: Long?,
    val requiresOpenshiftApproval: Boolean
) {

    /**
     * acknowledged counts as true for any nonzero value, but is_shared counts as true only when it
     * is exactly 1. So is_shared = 2 is stored as false. toDataModel writes these flags back as 1
     * or 0.
     */
    constructor(dataModel: ShiftDataModel) : this(
        dataModel.id,
        dataModel.account_id,
        dataModel.user_id,
        dataModel.linked_users,
        dataModel.location_id,
        dataModel.position_id,
        dataModel.site_id,
        dataModel.start_time,
        dataModel.end_time,
        dataModel.break_time,
        dataModel.color,
        dataModel.notes,
        dataModel.instances,
        dataModel.published,
        dataModel.published_date,
        dataModel.shiftchain_key,
        dataModel.notified_at,
        dataModel.created_at,
        dataModel.updated_at,
        dataModel.acknowledged != 0,
        dataModel.acknowledged_at,
        dataModel.creator_id,
        dataModel.is_open,
        dataModel.is_shared == 1,
        dataModel.actionable,
        dataModel.original_start_time,
        dataModel.original_end_time,
        dataModel.open_shift_approval_request_id,
        dataModel.requires_openshift_approval
    )

    /**
     * An absence shift carries no shift chain key, so null is stored here. A later toDataModel
     * call turns that null into an empty string.
     */
    constructor(dataModel: AbsenceShiftDataModel) : this(
        dataModel.id,
        dataModel.accountId,
        dataModel.userId,
        dataModel.linkedUsers,
        dataModel.locationId,
        dataModel.positionId,
        dataModel.siteId,
        dataModel.startTime,
        dataModel.endTime,
        dataModel.breakTime,
        dataModel.color,
        dataModel.notes,
        dataModel.instances,
        dataModel.published,
        dataModel.publishedDate,
        null,
        dataModel.notifiedAt,
        dataModel.createdAt,
        dataModel.updatedAt,
        dataModel.acknowledged,
        dataModel.acknowledgedAt,
        dataModel.creatorId,
        dataModel.isOpen,
        dataModel.isShared,
        dataModel.actionable,
        dataModel.originalStartTime,
        dataModel.originalEndTime,
        dataModel.openShiftApprovalRequestId,
        dataModel.requiresOpenshiftApproval
    )

    /**
     * Linked users are reduced to their ids. A null start, end, creation or update time is
     * replaced by the current time at the moment of construction, so converting the same view
     * model twice can store different times. Null notes become "".
     */
    constructor(viewModel: ShiftViewModel) : this(
        viewModel.id,
        viewModel.accountId,
        viewModel.userId,
        viewModel.linkedUsers?.map { it.id },
        viewModel.locationId,
        viewModel.positionId,
        viewModel.siteId,
        viewModel.startDateTime ?: DateTime.now(),
        viewModel.endDateTime ?: DateTime.now(),
        viewModel.breakTime,
        viewModel.color,
        viewModel.notes ?: "",
        viewModel.instances,
        viewModel.published,
        viewModel.publishedDate,
        viewModel.shiftChainKey,
        viewModel.notifiedAt,
        viewModel.createdAt ?: DateTime.now(),
        viewModel.updatedAt ?: DateTime.now(),
        viewModel.acknowledged,
        viewModel.acknowledgedAt,
        viewModel.creatorId,
        viewModel.isOpenShift(),
        viewModel.shareShift,
        viewModel.actionable,
        viewModel.originalStartTime,
        viewModel.originalEndTime,
        viewModel.openShiftApprovalRequestId,
        viewModel.requiresApproval
    )

    /**
     * Builds the network-facing model from the stored row. It reverses the boolean-to-integer
     * mapping used by the ShiftDataModel constructor.
     */
    fun toDataModel(): ShiftDataModel {
        // A null color falls back to the default shift color. A null chain key becomes "".
        // is_trimmed is always false, because the entity does not store it.
        return ShiftDataModel(
            id = id,
            account_id = accountId,
            user_id = userId,
            linked_users = linkedUsers,
            location_id = locationId,
            position_id = positionId,
            site_id = siteId,
            start_time = startTime,
            end_time = endTime,
            break_time = breakTime,
            color = color ?: ColorUtils.getColorString(R.color.default_shift_color),
            notes = notes,
            instances = instances,
            published = published,
            shiftchain_key = shiftChainKey ?: "",
            published_date = publishedDate,
            notified_at = notifiedAt,
            created_at = createdAt,
            updated_at = updatedAt,
            acknowledged = if (acknowledged) 1 else 0,
            acknowledged_at = acknowledgedAt,
            creator_id = creatorId,
            is_open = isOpen,
            is_trimmed = false,
            is_shared = if (isShared) 1 else 0,
            actionable = actionable,
            original_start_time = originalStartTime,
            original_end_time = originalEndTime,
            open_shift_approval_request_id = openshiftApprovalRequestId,
            requires_openshift_approval = requiresOpenshiftApproval
        )
    }

    /**
     * The entity keeps only linked user ids, so the caller must pass the resolved User objects.
     * Whatever is passed, including null, is used as is, without checking it against linkedUsers.
     */
    fun toViewModel(linkedUsers: List<User>?): ShiftViewModel {
        // startTime and endTime are reduced to a time of day with toLocalTime, so their dates are
        // not passed through these two fields. The original start and end times keep full DateTime
        // values. isTrimmed is always false.
        return ShiftViewModel(
            id = id,
            accountId = accountId,
            userId = userId,
            linkedUsers = linkedUsers,
            locationId = locationId,
            positionId = positionId,
            siteId = siteId,
            startTime = startTime.toLocalTime(),
            endTime = endTime.toLocalTime(),
            breakTime = breakTime,
            color = color ?: ColorUtils.getColorString(R.color.default_shift_color),
            notes = notes,
            instances = instances,
            isTrimmed = false,
            originalStartTime = originalStartTime,
            originalEndTime = originalEndTime,
            openShiftApprovalRequestId = openshiftApprovalRequestId,
            requiresApproval = requiresOpenshiftApproval,

            shareShift = isShared,

            published = published,
            publishedDate = publishedDate,
            shiftChainKey = shiftChainKey,
            notifiedAt = notifiedAt,
            createdAt = createdAt,
            updatedAt = updatedAt,
            acknowledged = acknowledged,
            acknowledgedAt = acknowledgedAt,
            actionable = actionable,
            creatorId = creatorId
        )
    }

}

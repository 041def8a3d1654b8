/*
 * Room table row for an open shift request, indexed on accountId and shiftId for lookups by
 * account or shift. The secondary constructor copies a network data model into a row, and
 * toDataModel rebuilds the data model from the row. The status, date and list columns depend on
 * type converters registered with the database.
 */
package com.valnotix.wiw.requests.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.OpenShiftRequestDataModel
import com.cynovio.core.model.OpenShiftRequestStatus
import com.cynovio.core.model.OpenShiftRequestUserRequestDataModel
import org.joda.time.DateTime

/**
 * id is the primary key without autoGenerate, so the id from the data model is kept as the row
 * key.
 */
@Entity
data class OpenShiftRequestEntity (
        @PrimaryKey
        val id: Long,
        @ColumnInfo(index = true)
        val accountId: Long,
        @ColumnInfo(index = true)
        val shiftId: Long,
        val status: OpenShiftRequestStatus,
        val creatorId: Long,
        val updaterId: Long,
        val createdAt: DateTime,
        val updatedAt: DateTime,
        val isShared: Boolean,
        val userRequests: List<OpenShiftRequestUserRequestDataModel>
){
    /**
     * This maps the data model's snake_case fields by position, so the argument order must follow
     * the primary constructor.
     */
    constructor(openShiftRequestDataModel: OpenShiftRequestDataModel) :
            this(
                    openShiftRequestDataModel.id,
                    openShiftRequestDataModel.account_id,
                    openShiftRequestDataModel.shift_id,
                    openShiftRequestDataModel.status,
                    openShiftRequestDataModel.creator_id,
                    openShiftRequestDataModel.updater_id,
                    openShiftRequestDataModel.createdAt,
                    openShiftRequestDataModel.updatedAt,
                    openShiftRequestDataModel.isShared,
                    openShiftRequestDataModel.userRequests
            )

    /**
     * The fourth argument is always null because the entity has no column for it, so that value
     * does not survive a save and load. The argument order follows the data model's constructor,
     * with status after updaterId.
     */
    fun toDataModel(): OpenShiftRequestDataModel {
        return OpenShiftRequestDataModel(
                id,
                accountId,
                shiftId,
                null,
                creatorId,
                updaterId,
                status,
                createdAt,
                updatedAt,
                isShared,
                userRequests
        )
    }
}

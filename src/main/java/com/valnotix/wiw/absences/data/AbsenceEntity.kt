/*
 * Declares the Room table for absences and its row type. Each row stores one absence: who it
 * belongs to, the shift it covers with that shift's start and end times, audit fields, a deleted
 * flag and its list of actions. The secondary constructor builds a row by copying every field from
 * an AbsenceDataModel.
 */
package com.valnotix.wiw.absences.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.absences.AbsenceActionDataModel
import com.cynovio.core.model.absences.AbsenceDataModel

import org.joda.time.DateTime

/**
 * Kept as a constant so the entity annotation and any other code can refer to the same table name.
 */
const val TABLE_NAME_ABSENCES = "absences"

/**
 * The id is the primary key, so storing a second row with the same id refers to the same record.
 */
@Entity(tableName = TABLE_NAME_ABSENCES)
data class AbsenceEntity(
        @PrimaryKey val id: Long,
        val accountId: Long,
        val userId: Long,
        val shiftId: Long,
        val shiftStartTime: DateTime,
        val shiftEndTime: DateTime,
        val siteId: Long?,
        val positionId: Long?,
        val creatorId: Long,
        val notes: String? = "",
        val actions: List<AbsenceActionDataModel>,

        val createdAt: DateTime,
        val updatedBy: Long,
        val updatedAt: DateTime,
        val isDeleted: Boolean
) {
    /**
     * Copies each field one to one, including notes, so a null notes value in the data model stays
     * null here and does not take the "" default.
     */
    constructor(dataModel: AbsenceDataModel): this (
            id = dataModel.id,
            accountId = dataModel.accountId,
            userId = dataModel.userId,
            shiftId = dataModel.shiftId,
            shiftStartTime = dataModel.shiftStartTime,
            shiftEndTime = dataModel.shiftEndTime,
            siteId = dataModel.siteId,
            positionId = dataModel.positionId,
            creatorId = dataModel.creatorId,
            notes = dataModel.notes,
            actions = dataModel.actions,
            createdAt = dataModel.createdAt,
            updatedBy = dataModel.updatedBy,
            updatedAt = dataModel.updatedAt,
            isDeleted = dataModel.isDeleted
    )
}

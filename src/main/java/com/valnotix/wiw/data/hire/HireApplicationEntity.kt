/*
 * Defines the Room row for the HireApplication table. It holds the same fields, in the same order,
 * as HireApplicationDataModel. The secondary constructor turns a model into a row before it is
 * stored, and toDataModel turns a loaded row back into a model. Columns that are not plain
 * strings, numbers or booleans, such as the lists, stages and DateTime values, go through the
 * converter class named in the annotation.
 */
package com.valnotix.wiw.data.hire

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.cynovio.core.model.hire.ApplicationFile
import com.cynovio.core.model.hire.ApplicationNoteDataModel
import com.cynovio.core.model.hire.ApplicationQuestion
import com.cynovio.core.model.hire.HireApplicationDataModel
import com.cynovio.core.model.hire.HireApplicationStage
import com.cynovio.core.model.hire.HireAvailabilityDayOfWeek
import org.joda.time.DateTime

@Entity(tableName = "HireApplication")
@TypeConverters(HireApplicationConverters::class)
data class HireApplicationEntity(
    @PrimaryKey
    val id: String,
    val personId: String,
    val postingId: String,
    val accountId: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val details: String,
    val workHistory: String,
    val availability: List<HireAvailabilityDayOfWeek>,
    val stageId: HireApplicationStage,
    val order: String,
    val rating: Int,
    val appliedAt: DateTime,
    val startDate: DateTime,
    val questions: List<ApplicationQuestion>,
    val isManual: Boolean,
    val source: String,
    val files: List<ApplicationFile>,
    val notes: List<ApplicationNoteDataModel>,
    val previousStageId: HireApplicationStage,
    val isCompleted: Boolean,
    val createdAt: DateTime,
    val updatedAt: DateTime,
    val deletedAt: DateTime
) {
    /**
     * Builds a row from a model by passing its fields positionally. A null questions list is
     * stored as an empty list, so a model with null questions comes back from toDataModel with an
     * empty list, not null. Every other field is copied unchanged.
     */
    constructor(application: HireApplicationDataModel): this(
        application.id,
        application.personId,
        application.postingId,
        application.accountId,
        application.firstName,
        application.lastName,
        application.email,
        application.phone,
        application.details,
        application.workHistory,
        application.availability,
        application.stageId,
        application.order,
        application.rating,
        application.appliedAt,
        application.startDate,
        application.questions?: emptyList(),
        application.isManual,
        application.source,
        application.files,
        application.notes,
        application.previousStageId,
        application.isCompleted,
        application.createdAt,
        application.updatedAt,
        application.deletedAt
    )

    /**
     * Arguments are positional and must follow HireApplicationDataModel's parameter order.
     * Swapping two fields of the same type, such as firstName and lastName or createdAt and
     * updatedAt, would still compile but would exchange their values.
     */
    fun toDataModel() =
        HireApplicationDataModel(
            id,
            personId,
            postingId,
            accountId,
            firstName,
            lastName,
            email,
            phone,
            details,
            workHistory,
            availability,
            stageId,
            order,
            rating,
            appliedAt,
            startDate,
            questions,
            isManual,
            source,
            files,
            notes,
            previousStageId,
            isCompleted,
            createdAt,
            updatedAt,
            deletedAt)
}

package com.cynovio.core.model.hire

import org.joda.time.DateTime

/**
 * Application data model, which describes the current state/location in the process of
 * a Job Application, as well as basic related information.
 **/
data class HireApplicationDataModel(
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
    val questions: List<ApplicationQuestion>?,
    // true when the applicant was added manually rather than applying themselves
    val isManual: Boolean,
    val source: String,
    val files: List<ApplicationFile>,
    val notes: List<ApplicationNoteDataModel>,
    val previousStageId: HireApplicationStage,
    val isCompleted: Boolean,
    val createdAt: DateTime,
    val updatedAt: DateTime,
    val deletedAt: DateTime
)

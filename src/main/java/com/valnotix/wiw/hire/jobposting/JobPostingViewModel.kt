/*
 * Represents a job posting as an immutable value that converts to and from JobPostingDataModel.
 * The secondary constructor builds it from a data model, and buildNewDataModel turns it back into
 * one. Two fields are renamed across that boundary, and the attached schedule is never carried
 * over in either direction.
 */
package com.valnotix.wiw.hire.jobposting

import com.valnotix.wiw.schedules.LocationViewModel
import com.cynovio.core.model.GooglePlace
import com.cynovio.core.model.hire.JobPostingDataModel
import org.joda.time.DateTime

/**
 * Schedule is the only field with a default, and it is never read from or written to
 * JobPostingDataModel here. It stays null unless it is supplied through the primary constructor or
 * copy(schedule = ...).
 */
data class JobPostingViewModel(
    val id: String,
    val scheduleIds: List<String>,
    val positionId: String,
    val title: String,
    val jobType: String,
    val address: String,
    val placeId: String,
    val place: GooglePlace,
    val schedule: LocationViewModel? = null,
    val description: String,
    val questions: List<String>,
    val hasQuestions: Boolean,
    val active: Boolean,
    val currentUserIsWatching: Boolean,
    val accountId: String,
    val accountName: String,
    val accountSubdomain: String,
    val jobPostingUrl: String,
    val applicationCount: Int,
    val userId: String,
    val watchers: Map<String, Boolean>,
    val activatedAt: DateTime,
    val deactivatedAt: DateTime,
    val createdAt: DateTime,
    val updatedAt: DateTime,
    val visitedAt: DateTime,
    val deletedAt: DateTime
) {
    /**
     * Arguments bind by position, so their order must match the primary constructor exactly. The
     * model's watch becomes currentUserIsWatching, its url becomes jobPostingUrl, and schedule is
     * passed as null.
     */
    constructor(dataModel: JobPostingDataModel) : this(
        dataModel.id,
        dataModel.scheduleIds,
        dataModel.positionId,
        dataModel.title,
        dataModel.jobType,
        dataModel.address,
        dataModel.placeId,
        dataModel.place,
        null,
        dataModel.description,
        dataModel.questions,
        dataModel.hasQuestions,
        dataModel.active,
        dataModel.watch,
        dataModel.accountId,
        dataModel.accountName,
        dataModel.accountSubdomain,
        dataModel.url,
        dataModel.applicationCount,
        dataModel.userId,
        dataModel.watchers,
        dataModel.activatedAt,
        dataModel.deactivatedAt,
        dataModel.createdAt,
        dataModel.updatedAt,
        dataModel.visitedAt,
        dataModel.deletedAt
    )

    /**
     * Mirrors the secondary constructor, with the same positional order minus schedule. Converting
     * a data model in and back out yields the same field values, but any schedule added with copy
     * is dropped.
     */
    fun buildNewDataModel(): JobPostingDataModel = JobPostingDataModel(
        this.id,
        this.scheduleIds,
        this.positionId,
        this.title,
        this.jobType,
        this.address,
        this.placeId,
        this.place,
        this.description,
        this.questions,
        this.hasQuestions,
        this.active,
        this.currentUserIsWatching,
        this.accountId,
        this.accountName,
        this.accountSubdomain,
        this.jobPostingUrl,
        this.applicationCount,
        this.userId,
        this.watchers,
        this.activatedAt,
        this.deactivatedAt,
        this.createdAt,
        this.updatedAt,
        this.visitedAt,
        this.deletedAt
    )
}

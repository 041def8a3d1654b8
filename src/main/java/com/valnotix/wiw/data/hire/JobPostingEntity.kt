/*
 * Holds a hiring job posting as a Room row in the job_postings table, keyed by id, and converts it
 * to and from the core JobPostingDataModel. The secondary constructor builds a row from a data
 * model, and toDataModel builds a data model from a row, each passing all 26 fields in the same
 * order. A round trip therefore keeps every value. Room cannot store the lists, the map,
 * GooglePlace or DateTime directly, so these columns depend on type converters.
 */
package com.valnotix.wiw.data.hire

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.GooglePlace
import com.cynovio.core.model.hire.JobPostingDataModel
import org.joda.time.DateTime

/**
 * Job posting that can be converted to a data model
 */
@Entity(tableName = "job_postings")
data class JobPostingEntity(
    @PrimaryKey val id: String,
    val scheduleIds: List<String>,
    val positionId: String,
    val title: String,
    val jobType: String,
    val address: String,
    val placeId: String,
    val place: GooglePlace,
    val description: String,
    val questions: List<String>,
    val hasQuestions: Boolean,
    val active: Boolean,
    val watch: Boolean,
    val accountId: String,
    val accountName: String,
    val accountSubdomain: String,
    val url: String,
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
     * Arguments are matched by position, so adding or reordering a field means changing this list,
     * the primary constructor and JobPostingDataModel together. Swapping two string fields, such
     * as accountName and accountSubdomain, would still compile but store wrong values.
     */
    constructor(posting: JobPostingDataModel) : this(
        posting.id,
        posting.scheduleIds,
        posting.positionId,
        posting.title,
        posting.jobType,
        posting.address,
        posting.placeId,
        posting.place,
        posting.description,
        posting.questions,
        posting.hasQuestions,
        posting.active,
        posting.watch,
        posting.accountId,
        posting.accountName,
        posting.accountSubdomain,
        posting.url,
        posting.applicationCount,
        posting.userId,
        posting.watchers,
        posting.activatedAt,
        posting.deactivatedAt,
        posting.createdAt,
        posting.updatedAt,
        posting.visitedAt,
        posting.deletedAt,
    )

    /**
     * Does the reverse of the secondary constructor and follows the same positional ordering rule.
     * Each value is passed through unchanged.
     */
    fun toDataModel(): JobPostingDataModel = JobPostingDataModel(
        id,
        scheduleIds,
        positionId,
        title,
        jobType,
        address,
        placeId,
        place,
        description,
        questions,
        hasQuestions,
        active,
        watch,
        accountId,
        accountName,
        accountSubdomain,
        url,
        applicationCount,
        userId,
        watchers,
        activatedAt,
        deactivatedAt,
        createdAt,
        updatedAt,
        visitedAt,
        deletedAt,
    )
}

/*
 * Holds one job posting as a value record: its position, location, text, questions, owning
 * account, state flags, watchers and timestamps, with equality and copy generated from every
 * field.
 */
package com.cynovio.core.model.hire

import com.cynovio.core.model.GooglePlace
import org.joda.time.DateTime

/**
 * Only applicationCount is a var, so it alone can change after construction; every field,
 * timestamps included, is non-null and must be supplied.
 */
data class JobPostingDataModel(
    val id: String,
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
    var applicationCount: Int,
    val userId: String,
    val watchers: Map<String, Boolean>,
    val activatedAt: DateTime,
    val deactivatedAt: DateTime,
    val createdAt: DateTime,
    val updatedAt: DateTime,
    val visitedAt: DateTime,
    val deletedAt: DateTime
)

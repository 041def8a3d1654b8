/*
 * Request body carrying an optional completion time and completing user id, with the time encoded
 * by DateTimeSerializer.
 */
package com.cynovio.core.model.tasks

import com.cynovio.core.util.serializers.DateTimeSerializer

import kotlinx.serialization.Serializable

import org.joda.time.DateTime

@Serializable
data class ScheduledTaskUpdateRequest(@Serializable(with = DateTimeSerializer::class)
                                      private val completedAt: DateTime? = null,
                                      private val completedByUserId: String? = null)

/*
 * Plain request holder without @Serializable, where only type and startTime need arguments.
 */
package com.cynovio.core.model.availability

import org.joda.time.DateTime

data class HireAvailabilityEventRequestDataModel(
	val userId: Long = 0L,
	val type: Int,
	val startTime: DateTime,
	val allDay: Boolean = true,
	val recurrence: String? = "2"
)

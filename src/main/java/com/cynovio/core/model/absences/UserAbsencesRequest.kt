/*
 * Holds user IDs and an optional flag that defaults to null.
 */
package com.cynovio.core.model.absences

data class UserAbsencesRequest(
    val userIds: List<String>,
    val includeRelatedData: Boolean? = null
)

/*
 * Immutable note record holding a user id, note text and a Joda creation time.
 */
package com.cynovio.core.model.hire

import org.joda.time.DateTime

data class ApplicationNoteDataModel(
    val userId: String,
    val note: String,
    val createdAt: DateTime
)

/*
 * Carries a note's text paired with a user id.
 */
package com.cynovio.core.model.hire

data class UpdateApplicationNoteInDataModel(
    val userId: String,
    val note: String
)

/*
 * Serializable value holding only the text of a shift reminder message.
 */
package com.cynovio.core.model.registration

import kotlinx.serialization.Serializable

@Serializable
data class ShiftReminderMessageDataModel(
    val message: String,
)

/*
 * Pairs a reaction's unicode string with a list of user ids.
 */
package com.valnotix.wiw.chat.message

import kotlinx.serialization.Serializable

/**
 * Property names serve as the encoded field names.
 */
@Serializable
data class MessageReaction(
    val unicode: String,
    val userIds: List<Long>
)

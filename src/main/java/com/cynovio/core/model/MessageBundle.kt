/*
 * Bundles users with a message list or a single message, and counts the messages it carries.
 */
package com.cynovio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageBundle(
    val users: List<User> = listOf(),
    val messages: List<Message>? = listOf(),
    val message: Message? = null,
) {
    fun getSingleMessage(): Message? {
        return this.message
    }

    fun getNumMessages(): Long {
        // A lone message counts as one only when the list is null or empty.
        if (getSingleMessage() != null && messages.isNullOrEmpty()) {
            return 1L
        }
        return (messages?.size ?: 0).toLong()
    }
}

/*
 * Presents a message for display as an immutable copy of MessageEntity fields. It leaves out
 * messageIndex and attributes, so reactions are not carried over.
 */
package com.valnotix.wiw.chat

import org.joda.time.DateTime

data class MessageVM (
    val id: String,
    val conversationID: String,
    val participantID: String?,
    val author: String?,
    val subject: String?,
    val body: String,
    val dateCreated: DateTime,
    val dateUpdated: DateTime,
    val lastUpdatedBy: String?
) {
    /**
     * Each DateTime is rebuilt from its instant, which keeps the moment but uses Joda's default
     * time zone.
     */
    constructor(message: MessageEntity): this(
        message.id,
        message.conversationID,
        message.participantID,
        message.author,
        message.subject,
        message.body,
        DateTime(message.dateCreated.toInstant()),
        DateTime(message.dateUpdated.toInstant()),
        message.lastUpdatedBy
    )
}

/*
 * Defines the cached message row, keyed by request id, and builds it from either a conversation
 * view model or a core Message.
 */
package com.valnotix.wiw.messages

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.Message
import org.joda.time.DateTime

const val TABLE_NAME = "messages"
/**
 * Column name of the primary key.
 */
const val COL_MESSAGE_REQUEST_ID = "message_request_id"

@Entity(tableName = "messages")
data class MessageEntity(
  val accountId: Int,
  val userId: Long,
  @PrimaryKey @ColumnInfo(name = COL_MESSAGE_REQUEST_ID) val requestId: Long,
  val messageId: Long,
  val swapId: Long,
  val title: String,
  val content: String,
  val type: Message.MessageType,
  val createdAt: DateTime,
  val updatedAt: DateTime,
  val actor: Message.ActorType
) {
  constructor(model: RequestConversationMessageVM) : this(
    model.accountId,
    model.userId,
    model.requestId,
    model.messageId,
    model.swapId,
    model.title,
    model.content,
    model.type,
    model.createdAt,
    model.updatedAt,
    model.actor
  )

  /**
   * Null account, user and message ids fall back to 0, and missing timestamps fall back to the
   * current time, so those rows carry their build time instead.
   */
  constructor(model: Message) : this(model.accountId ?: 0,
    model.userId ?: 0,
    model.requestId,
    model.id ?: 0,
    model.swapId,
    model.title,
    model.content,
    model.type,
    model.createdAt ?: DateTime.now(),
    model.updatedAt ?: DateTime.now(),
    model.actor)
}

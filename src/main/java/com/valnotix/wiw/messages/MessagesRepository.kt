/*
 * Reads and writes two separate Room caches of request conversation messages, one for shift
 * requests and one for time-off requests, with the same operations on each. Reads come back as
 * view models, either through an RxJava Single or from a suspend call. Writes turn core Messages
 * or view models into entities. Bulk caching replaces a cache's whole contents, while single
 * caching adds one row.
 */
package com.valnotix.wiw.messages

import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.Account
import com.cynovio.core.model.Message
import com.cynovio.core.model.User
import io.reactivex.Single

@OpenForTesting
open class MessagesRepository(
  private val currentUser: User,
  private val account: Account,
  private val shiftMessagesDatabase: ShiftMessagesDatabase,
  private val timeOffMessagesDatabase: TimeOffMessagesDatabase
) {
  fun getShiftMessagesSingle(): Single<List<RequestConversationMessageVM>> {
    return shiftMessagesDatabase.messagesDao().getAllSingle()
      .map { messages ->
        messages.map { RequestConversationMessageVM(it) }
      }
  }

  suspend fun getShiftMessages(): List<RequestConversationMessageVM> {
    return shiftMessagesDatabase.messagesDao().getAll()
      .map { RequestConversationMessageVM(it) }
  }

  /**
   * The DAO query does the filtering by request id; this only maps the rows to view models.
   */
  fun getShiftMessagesForRequest(requestId: Long): Single<List<RequestConversationMessageVM>> {
    return shiftMessagesDatabase.messagesDao().getMessagesForRequest(requestId)
      .map { messages ->
        messages.map { RequestConversationMessageVM(it) }
      }
  }

  /**
   * The delete and the insert share one transaction, so readers never see the emptied table and a
   * failing insert rolls back the delete; an empty list clears the cache.
   */
  fun cacheShiftMessages(messages: List<Message>) {
    shiftMessagesDatabase.runInTransaction {
      // clear existing messages
      shiftMessagesDatabase.messagesDao().deleteAll()
      // write updated messages to db
      shiftMessagesDatabase.messagesDao().insert(messages.map { MessageEntity(it) })
    }
  }

  fun cacheShiftMessage(message: RequestConversationMessageVM) {
    shiftMessagesDatabase.messagesDao().insert(MessageEntity(message))
  }

  fun getTimeOffMessagesSingle(): Single<List<RequestConversationMessageVM>> {
    return timeOffMessagesDatabase.messagesDao().getAllSingle()
      .map { messages ->
        messages.map { RequestConversationMessageVM(it) }
      }
  }

  suspend fun getTimeOffMessages(): List<RequestConversationMessageVM> {
    return timeOffMessagesDatabase.messagesDao().getAll()
      .map { RequestConversationMessageVM(it) }
  }

  fun getTimeOffMessagesForRequest(requestId: Long): Single<List<RequestConversationMessageVM>> {
    return timeOffMessagesDatabase.messagesDao().getMessagesForRequest(requestId)
      .map { messages ->
        messages.map { RequestConversationMessageVM(it) }
      }
  }

  /**
   * Does the same replace-all as cacheShiftMessages on the time-off cache; an empty list leaves it
   * empty.
   */
  fun cacheTimeOffMessages(messages: List<Message>) {
    timeOffMessagesDatabase.runInTransaction {
      // clear existing messages
      timeOffMessagesDatabase.messagesDao().deleteAll()
      // write updated messages to db
      timeOffMessagesDatabase.messagesDao().insert(messages.map { MessageEntity(it) })
    }
  }

  fun cacheTimeOffMessage(message: RequestConversationMessageVM) {
    timeOffMessagesDatabase.messagesDao().insert(MessageEntity(message))
  }
}

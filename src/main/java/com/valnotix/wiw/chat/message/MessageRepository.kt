/*
 * Keeps one chat screen's messages in step across a Twilio Conversations client, the local
 * database and a REST API. Reads come straight from the message DAO. Each Twilio-backed method
 * finds the conversation by sid among the client's own conversations and acts only once it is at
 * least ALL-synchronized. Fetched or sent messages are converted with toMessageEntity and inserted
 * on the IO scope in a transaction. Reactions are changed locally by replacing the "reactions" key
 * in a message's attributes JSON and reinserting the copy, while the server reaction call is a
 * separate method.
 */
package com.valnotix.wiw.chat.message

import android.net.Uri
import com.bumptech.glide.Glide
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.chat.MessageDao
import com.valnotix.wiw.chat.MessageEntity
import com.valnotix.wiw.chat.WorkChatDatabase
import com.valnotix.wiw.chat.WorkChatLifecycleOwner
import com.valnotix.wiw.chat.toMessageEntity
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.getEmojiUnicode
import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.cynovio.core.api.WorkChatApi
import com.cynovio.core.model.WorkchatMessageReactionRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * MessageRepository manages the state between the UI and the backend for messages in an active
 * conversation. This includes:
 *
 * + pulling paged messages from the server and storing the results in the [MessageDao]
 * + pulling the latest messages from the server to hydrate the cache once the conversation
 *   is synchronized
 * + sending messages to the server from conversation Id and text body
 */
class MessageRepository(
  private val contextProvider: CoroutineContextProvider,
  private val workChatLifecycleOwner: WorkChatLifecycleOwner,
  private val app: CynoVioApplication,
  private val workChatApi: WorkChatApi,
  private val db: WorkChatDatabase
) {
  /**
   * Every background insert and send in this class is launched in this one scope, created for the
   * IO dispatcher.
   */
  private val scope = contextProvider.createScope(Dispatchers.IO)
  private val messageDao = db.messageDao()

  /**
   * Returns the DAO's flow unchanged, with its element type erased to Flow<*>.
   */
  fun messagesForChannel(channelId: String): Flow<*> = messageDao.messagesForConversationFlow(channelId)

  suspend fun messageById(messageId: String) = messageDao.getMessageWithParticipantById(messageId)

  /**
   * first() has no default, so this throws if no user is stored.
   */
  suspend fun currentUser() = db.userDao().getUsersOnce().first()

  /**
   * Falls back to "Conversation" when no conversation has this id or its name is null.
   */
  suspend fun conversationTitle(channelId: String) =
      db.conversationDao().getConversationById(channelId)?.friendlyName ?: "Conversation"

  /**
   * Gives the participant count, or null when the conversation or its participant list is missing.
   */
  suspend fun conversationSubtitle(channelId: String) =
      db.conversationDao().getConversationById(channelId)?.twilioParticipants?.size

  /**
   * Does nothing when the client is null, no conversation has this sid, or it is not yet fully
   * synchronized.
   */
  fun markAllMessagesRead(channelId: String) {
    workChatLifecycleOwner.conversationsClient
        ?.myConversations?.firstOrNull { it.sid == channelId }
        ?.let { conversation ->
          if (conversation.synchronizationStatus.isAtLeast(Conversation.SynchronizationStatus.ALL)) {
            conversation.setAllMessagesRead { Timber.v("marked $it messages as read") }
          }
        }
  }

  /**
   * Loads another batch of messages before the given index of the conversation from the server
   * and caches them in the [messageDao]
   */
  fun loadPrevious100Messages(channelId: String, index: Int) {
    workChatLifecycleOwner.conversationsClient
        ?.myConversations
        ?.firstOrNull { it.sid == channelId }
        ?.let { conv ->
            if (conv.synchronizationStatus.isAtLeast(Conversation.SynchronizationStatus.ALL)) {
              // Asks for up to 100 messages before the given message index; the result arrives in
              // a callback, so the insert is launched on the scope.
              conv.getMessagesBefore(index.toLong(), 100) { result ->
                val messages = result.mapNotNull { it.toMessageEntity() }
                Timber.w("$messages.")
                scope.launch {
                  db.runInTransaction {
                    db.messageDao().insert(messages)
                  }
                }
              }
            }
          }
  }

  /**
   * Same lookup and sync check as loadPrevious100Messages, but fetches the newest 100 messages to
   * fill the cache.
   */
  fun getLast100Messages(channelId: String) {
      workChatLifecycleOwner.conversationsClient
          ?.myConversations
          ?.firstOrNull { it.sid == channelId }
          ?.let { conv ->
              if (conv.synchronizationStatus.isAtLeast(Conversation.SynchronizationStatus.ALL)) {
                  conv.getLastMessages(100) { result ->
                      val messages = result.mapNotNull { it.toMessageEntity() }
                      Timber.w("$messages.")
                      scope.launch {
                          db.runInTransaction {
                              db.messageDao().insert(messages)
                          }
                      }
                  }
              }
          }
  }

  suspend fun deleteMessage(channelId: String, messageId: String) {
      // The template yields the same string as messageId; the server deletes it and the local
      // cache is not touched here.
      workChatApi.deleteMessage(channelId, "$messageId")
  }

  /**
   * Sends a message from the current user to the given conversation from the message body,
   * uploading the optional image first and attaching the returned links
   */
  fun sendMessage(channelId: String, body: String, uri: Uri? = null) =
      scope.launch {
        val linkMap: Map<String, String>
        if (uri != null) {
            // Glide decodes the image to bytes at a 2000 by 2000 target size; get() blocks, which
            // this IO-scope coroutine allows.
            val imageBytes: ByteArray =
                Glide.with(app).`as`<ByteArray>(ByteArray::class.java)
                    .load(uri)
                    .submit(2000, 2000)
                    .get()
            val encodedType = "image/*".toMediaTypeOrNull()
            // The whole array is sent, from offset 0 to its full length.
            val encodedImage = imageBytes.toRequestBody(encodedType, 0, imageBytes.size)
            // The map returned by the upload becomes the message attributes below.
            linkMap = withContext(contextProvider.IO) {
                workChatApi.uploadImage(encodedImage)
                }
        } else {
            linkMap = mapOf()
        }

        // If the client is null or no conversation matches, this line throws and the launched send
        // ends without sending.
        val conversation =
        workChatLifecycleOwner.conversationsClient
            ?.myConversations
            ?.first { it.sid == channelId } as Conversation
        // wait until the conversation is fully synchronized before sending
        while (!conversation.synchronizationStatus.isAtLeast(Conversation.SynchronizationStatus.ALL)) {
          // Polls every 10 ms and waits as long as synchronization takes.
          delay(10)
        }
        // Fetches the conversation again by sid; the lambda parameter shadows the outer
        // conversation.
        workChatLifecycleOwner
            .conversationsClient
            ?.getConversation(conversation.sid) { conversation ->
                  conversation
                      .prepareMessage()
                      .setBody(body).setAttributes(Attributes(linkMap.asJsonObject()))
                      .buildAndSend { twilioMessage ->
                        val message = twilioMessage.toMessageEntity()
                        // If the sent message cannot be converted, nothing is cached.
                        message?.let { msg ->
                          scope.launch {
                            withContext(contextProvider.IO) {
                              db.runInTransaction {
                                messageDao.insert(msg)
                                // After caching the user's own message, the conversation is marked
                                // read through the client.
                                markAllMessagesRead(channelId)
                              }
                            }
                          }
                        }
                      }
                }
      }

    /**
     * Copies each pair into a JSONObject, so {"url" to "x"} becomes {"url":"x"}; on JSONException
     * an empty object is returned and the message carries no links.
     */
    private fun Map<String, String>.asJsonObject(): JSONObject {
        try {
            val jsonObject = JSONObject()
            for (key in this.keys) jsonObject.put(key, this[key])

            return jsonObject
        } catch (e: JSONException) {
            Timber.e(e)
            return JSONObject()
        }
    }

  /**
   * JSONObject() throws when the stored attributes text does not parse as JSON.
   */
  @Throws(JSONException::class)
  suspend fun updateMessageWithReactions(messageId: String, updatedReactionsArray: JSONArray) {
      // An unknown id leaves the database unchanged.
      val message = messageDao.getMessageById(messageId)
      message?.let {
          // Null attributes start from "{}", so the result holds only the reactions key.
          val attributesJson = message.attributes?.toString() ?: "{}"
          val jsonAttr = JSONObject(attributesJson)
          jsonAttr.put("reactions", updatedReactionsArray)
          // copy keeps every other field, so the reinsert changes only the attributes.
          val newMessage = message.copy(attributes = jsonAttr)
          db.runInTransaction {
              db.messageDao().insert(newMessage)
          }
      }
  }

  /**
   * Not suspending: the transaction runs on the caller's thread and onSuccess is called after it.
   * isRemove tells whether the user's reaction was taken away rather than added.
   */
  fun updateReactionOnMessageLocal(message: MessageEntity, emoji: String, userId: Long, onSuccess: (isRemove: Boolean) -> Unit) {
      val attributesJson = message.attributes?.toString() ?: "{}"
      val jsons = JSONObject(attributesJson)
      // The emoji is converted with getEmojiUnicode before the array is built, so stored reactions
      // use that form.
      val (updateRArray, isRemove) = message.updateAndFetchReactionsArray(emoji.getEmojiUnicode(), userId)
      jsons.put("reactions", updateRArray)
      db.runInTransaction {
          val newMessage = message.copy(attributes = jsons)
          db.messageDao().insert(newMessage)
      }
      onSuccess(isRemove)
  }

    /**
     * If the message is missing, the reaction lookup yields null and nothing is written.
     */
    suspend fun updateReactionOnMessageLocal(messageId: String, emoji: String, userId: Long) {
        val message = messageDao.getMessageById(messageId)
        val attributesJson = message?.attributes?.toString() ?: "{}"
        val jsons = JSONObject(attributesJson)
        val reactionsJSON = message?.updateAndFetchReactionsArray(emoji.getEmojiUnicode(), userId)
        jsons.put("reactions", reactionsJSON?.first)
        message?.let {
            db.runInTransaction {
                db.messageDao().insert(it.copy(attributes = jsons))
            }
        }
    }

    suspend fun updateReactionOnMessageApi(messageId: String, conversationId: String, emoji: String) {
        // Only the server is told; the local attributes change through the
        // updateReactionOnMessageLocal methods.
        workChatApi.reactToMessage(conversationId, messageId, WorkchatMessageReactionRequest(emoji))
    }
}

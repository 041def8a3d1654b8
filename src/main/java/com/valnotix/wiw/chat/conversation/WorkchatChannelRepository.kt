/*
 * Builds ConversationVM view models from locally stored conversations by attaching a display title
 * and the matching stored participants, either once through suspend calls or continuously through
 * DAO Flows. Creating a conversation calls WorkChatApi first and then hands the server's
 * attributes to workChatLifecycleOwner. Leaving, updating and typing signals go straight to the
 * lifecycle owner. A stored participant belongs to a conversation when any of its pivot wiwIds
 * appears in the conversation's participantsList. Titles fall back to participant names when
 * friendlyName is blank, and every call reads the DAOs afresh rather than caching.
 */
package com.valnotix.wiw.chat.conversation

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.valnotix.wiw.chat.ChatParticipant
import com.valnotix.wiw.chat.ConversationEntity
import com.valnotix.wiw.chat.ConversationWithMessages
import com.valnotix.wiw.chat.WorkChatDatabase
import com.valnotix.wiw.chat.WorkChatLifecycleOwner
import com.valnotix.wiw.chat.getFullName
import com.valnotix.wiw.chat.toParticipantVM
import com.valnotix.wiw.chat.participant.ParticipantVM
import com.valnotix.wiw.workchat.newchannel.ConversationErrorResponse
import com.twilio.conversations.Conversation
import com.twilio.conversations.Participant
import com.cynovio.core.api.WorkChatApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.chat.ConversationCreateRequestBody
import com.cynovio.core.model.chat.ParticipantPermissions
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

class WorkchatChannelRepository(
    val workChatDatabase: WorkChatDatabase,
    val workChatApi: WorkChatApi,
    val workChatLifecycleOwner: WorkChatLifecycleOwner,
    val currentUser: User,
    val account: Account
) {
    /**
     * Each row costs one title lookup plus one full scan of the participant table, so the work
     * grows with conversations times participants.
     */
    suspend fun getConversations(): List<ConversationVM> {
        val conversationsWithMessages = workChatDatabase.conversationDao().getConversationsWithMessages()
            .map { conversationsWithMessages ->
                val conversation = conversationsWithMessages.conversation
                val friendlyName = getConversationTitle(conversationsWithMessages.conversation)
                val updatedConversation = conversation.copy(friendlyName = friendlyName)
                conversationsWithMessages.copy(
                    conversation = updatedConversation
                )
            }

        // Participants are matched from the copied entry, and the computed title plays no part in
        // that matching.
        return conversationsWithMessages.map { conversationsWithMessages ->
            val participants = getParticipants(
                conversationsWithMessages
            )
            ConversationVM(
                conversationWithMessages = conversationsWithMessages,
                participants = participants
            )
        }
    }

    /**
     * Returns null when no row exists for the sid; the title and participants are only resolved
     * for an existing row.
     */
    suspend fun getConversationBySid(sid: String): ConversationVM? {
        val conversation = workChatDatabase.conversationDao().getConversationById(sid)

        return if (conversation != null) {
            val friendlyName = getConversationTitle(conversation)
            val updatedConversation = conversation.copy(friendlyName = friendlyName)
            val participants = getParticipants(conversation)

            ConversationVM(
                conversation = updatedConversation,
                participants
            )
        } else {
            null
        }
    }

    /**
     * Emits null whenever the row is missing or deleted, and recomputes the participants and title
     * on every DAO emission.
     */
    fun getConversationFlowBySid(sid: String): Flow<ConversationVM?> {
        return workChatDatabase.conversationDao().getConversationByIdFlow(sid)
            .map { conversation ->
                if (conversation == null) {
                    null
                } else {
                    val participants = getParticipants(conversation)
                    // Copying participantsList onto itself leaves the entity unchanged, so the
                    // title comes from the stored data.
                    val friendlyName =
                        getConversationTitle(conversation.copy(participantsList = conversation.participantsList))
                    val updatedConversation = conversation.copy(friendlyName = friendlyName)
                    ConversationVM(
                        conversation = updatedConversation,
                        participants
                    )
                }
            }
    }

    /**
     * Unlike getConversationsWithUpdates, this replaces each friendlyName with the computed title
     * before building the view models.
     */
    fun getConversationsFlow(): Flow<List<ConversationVM>> {
        return workChatDatabase.conversationDao()
            .getConversationsFlow()
            .map { conversations ->
                val updatedConversations = conversations.map { conversation ->
                    conversation.copy(
                        participantsList = conversation.participantsList,
                        friendlyName = getConversationTitle(conversation)
                    )
                }
                updatedConversations.map {
                    ConversationVM(
                        conversation = it,
                        participants = getParticipants(it)
                    )
                }
            }
    }

    /**
     * distinctUntilChanged skips emissions equal to the previous list, so participant lookups only
     * run on real changes. friendlyName is passed through without getConversationTitle, so a blank
     * name stays blank here.
     */
    fun getConversationsWithUpdates(): Flow<List<ConversationVM>> {
        return workChatDatabase.conversationDao()
            .getConversationsWithUpdates()
            .distinctUntilChanged()
            .map { list ->
                list.map {
                    ConversationVM(
                        conversationWithMessages = it,
                        participants = getParticipants(it)
                    )
                }
            }
    }

    /**
     * rxSingle bridges the suspend DAO call into an RxJava Single. It sums unreadMessageCount over
     * all conversations after narrowing each to Int, for example 3 and 2 give 5. An empty table
     * gives 0.
     */
    fun getUnreadCountSingle(): Single<Int> = rxSingle {
        workChatDatabase.conversationDao().getConversations().map {
            it.unreadMessageCount.toInt()
        }.fold(0) { acc, i -> acc + i }
    }

    /**
     * Returns null after a successful server create has been handed to the lifecycle owner, and
     * the existing sid on a 409. Any other outcome throws.
     */
    suspend fun createConversation(
        name: String?,
        participants: List<ParticipantVM>
    ): String? {
        try {
            // Each participant id must parse as a Long; a parse failure is caught below and
            // becomes the generic exception.
            val response = workChatApi.createConversation(
                ConversationCreateRequestBody(
                    currentUser = currentUser,
                    participantIds = participants.map { it.id.toLong() }
                )
            )

            if (response.isSuccessful) {
                // If a successful response has no body or no parameters, control falls through to
                // the code check, which is not 409, so it throws.
                response.body()?.parameters?.let { parameters ->
                    val attributes = parameters.attributesJson

                    workChatLifecycleOwner.createConversation(
                        name, attributes, participants
                    )
                    return null
                }
            }

            // A conflict means the conversation already exists; its sid is in the error body
            if (response.code() == 409) {
                // The parse error is rethrown unchanged here, and the outer catch then replaces it
                // with the generic exception.
                return try {
                    Gson().fromJson(
                        response.errorBody()?.string(),
                        ConversationErrorResponse::class.java
                    )
                }
                catch (ex: JsonSyntaxException) {
                    throw ex
                }
                .channel.sid
            }
            else {
                // This exception is caught by the block below, logged, and replaced with another
                // exception carrying the same message.
                throw Exception("Something went wrong")
            }
        }
        catch(ex: Throwable) {
            // Every failure path ends here, so callers only ever see a plain Exception, and the
            // original type survives only in the log.
            Timber.e(ex, "error creating conversation")
            throw Exception("Something went wrong")
        }
    }

    /**
     * Keeps stored participants whose pivot has a wiwId equal to the identity of any Twilio
     * participant. The participant list is read once when the Flow is built, so later membership
     * changes only show up if it is rebuilt.
     */
    private fun getParticipantsFlow(
        conversation: Conversation
    ) : Flow<List<ParticipantVM>> {
        val participantsList = conversation.participantsList
        return workChatDatabase.participantDao().getTwilioParticipantsFlow()
            .map { chatParticipants ->
                chatParticipants.filter { chatParticipant: ChatParticipant ->
                    participantsList.any { participant: Participant ->
                        chatParticipant.pivot.any { it.wiwId == participant.identity }
                    }
                }
            }
            .map { chatParticipants ->
                chatParticipants.map { it.toParticipantVM() }
            }
    }

    /**
     * Only the conversation id is passed on; the lifecycle owner does the actual leave.
     */
    fun leaveConversation(conversation: ConversationVM) {
        workChatLifecycleOwner.leaveConversation(conversation.id)
    }

    /**
     * Fetched from the API on every call, with no local copy.
     */
    suspend fun getParticipantPermissionsForConversation(sid: String): ParticipantPermissions {
        return workChatApi.getConversationPermissions(sid)
    }

    fun updateConversation(
        conversation: ConversationVM,
        participants: List<ParticipantVM>
    ) = workChatLifecycleOwner.updateConversation(
        conversation, participants
    )

    /**
     * A participant is kept when its pivot wiwIds overlap participantsList; a null list counts as
     * empty and yields no participants. For example, pivot ids [a, b] against list [b, c] overlap
     * in b, so the participant is kept.
     */
    suspend fun getParticipants(conversation: ConversationWithMessages): List<ParticipantVM> {
        return workChatDatabase.participantDao()
            .getTwilioParticipants()
            .filter { participant ->
                participant.pivot.map { pivot ->
                    pivot.wiwId
                }.intersect(conversation.conversation.participantsList.orEmpty().toSet()).isNotEmpty()
            }.map { it.toParticipantVM() }
    }

    /**
     * Same overlap rule as the overload above, applied to a bare entity with no messages.
     */
    suspend fun getParticipants(conversation: ConversationEntity): List<ParticipantVM> {
        return workChatDatabase.participantDao()
            .getTwilioParticipants()
            .filter { participant ->
                val wiwIds = participant.pivot.map { pivot ->
                    pivot.wiwId
                }

                wiwIds.intersect(conversation.participantsList.orEmpty().toSet()).isNotEmpty()
            }.map { it.toParticipantVM() }
    }

    /**
     * A non-blank friendlyName always wins. Otherwise a two-member list gives the other member's
     * full name, a null list gives an empty string, and any other size joins short names.
     */
    suspend fun getConversationTitle(conversation: ConversationEntity): String {
        if (conversation.friendlyName.isNotBlank()) {
            return conversation.friendlyName
        } else {
            val participantsList = conversation.participantsList
            if (participantsList?.size == 2) {
                // The first stored user is taken as the local user; when none is stored, the first
                // list entry is named instead.
                val localUser = workChatDatabase.userDao().getUsersOnce().firstOrNull()
                val participant = if (localUser == null) {
                    workChatDatabase.participantDao()
                        .getParticipantById(
                            id = participantsList.first()
                        )
                }
                else {
                    // Expects at least one entry whose id differs from the local user's identity.
                    workChatDatabase.participantDao().getParticipantById(
                        id = participantsList.first { it != localUser.identity }
                    )
                }

                // Falls back to an empty string when no participant row matches the id.
                return participant?.getFullName() ?: ""
            } else {
                // A null list returns early, while an empty list reaches the join below and yields
                // an empty string.
                if (participantsList == null) {
                    return ""
                }
                // Names are looked up one by one, sorted by firstName, and joined with ", ". For
                // example, Ana Lopez and Ben Cruz give "Ana L, Ben C".
                return participantsList
                    .map { workChatDatabase.participantDao().getParticipantById(it) }
                    .sortedBy { it?.firstName }
                    .joinToString(transform = {participant ->
                    if (participant != null) {
                        var playerName = ""
                        // A missing first or last name gives an empty entry, yet the separator is
                        // still written around it.
                        if (participant.firstName?.isNotBlank() == true && participant.lastName.isNotBlank()) {
                            playerName =
                                participant.firstName + " " + participant.lastName.substring(0..0)
                        }
                        playerName
                    } else ""
                })
            }
        }
    }

    /**
     * Delegates entirely to the lifecycle owner, which sends the typing signal for this
     * conversation.
     */
    suspend fun sendTypingSignal(
        conversation: ConversationVM
    ) {
        workChatLifecycleOwner.sendTypingSignal(conversation)
    }
}

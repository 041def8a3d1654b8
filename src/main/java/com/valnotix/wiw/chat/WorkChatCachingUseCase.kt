/*
 * Mirrors chat events from the Twilio Conversations client into the local WorkChatDatabase, so
 * conversations, messages, participants and chat users can be read from local storage. invoke
 * starts one long-running coroutine on an IO scope. That coroutine collects the lifecycle owner's
 * event flow and sends each relevant event to a save, update or delete helper, while typing events
 * are passed on through SharedEventFlow. The helpers turn SDK objects into entities and write them
 * through the DAOs. Some helpers also launch background work on the same scope to refresh
 * participants, messages or user records. Before a conversation row is written, its title is
 * computed from account data, a custom name or cached participant names.
 */
package com.valnotix.wiw.chat

import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.chat.message.MessageRepository
import com.valnotix.wiw.chat.participant.ParticipantRepository
import com.valnotix.wiw.chat.participant.ParticipantsCache
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.twilio.conversations.Conversation
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import timber.log.Timber

class WorkChatCachingUseCase(
    coroutineContextProvider: CoroutineContextProvider,
    private val workChatLifecycleOwner: WorkChatLifecycleOwner,
    private val participantsCache: ParticipantsCache,
    private val participantsRepository: ParticipantRepository,
    private val messageRepository: MessageRepository,
    private val usersRepository: UsersRepository,
    val workChatDatabase: WorkChatDatabase,
    private val account: Account,
    private val user: User
) : WorkChatUseCase {

    /**
     * Handle of the collecting coroutine. invoke checks it so that only one collector runs at a
     * time, and a job that has finished or failed is replaced on the next call.
     */
    private var job: Job? = null
    /**
     * Every coroutine launched here, including the collector and the background refreshes, shares
     * this IO scope. Handlers called from the collector therefore run off the main thread.
     */
    private var scope: CoroutineScope = coroutineContextProvider.createScope(Dispatchers.IO)

    override fun invoke() {
        Timber.v("WorkChatUseCase WorkChatCachingUseCase.invoke() ${hashCode()}")

        // A second call while the collector is active does nothing. If the previous job has
        // completed or was cancelled, a new collector is launched.
        if (job != null) {
            if (job!!.isActive) {
                return
            }
        }

        job = scope.launch {
            try {
                // distinctUntilChanged drops any event equal to the one just before it, so an
                // identical update that arrives twice in a row is handled once. Handlers are
                // invoked one at a time, in arrival order.
                workChatLifecycleOwner.twilioEvents.distinctUntilChanged().collect {
                    when (it) {
                        is TwilioEvent.ConversationsClientSuccess -> {
                        }
                        is TwilioEvent.ConversationAdded -> {
                            this@WorkChatCachingUseCase.saveConversation(it.conversation)
                        }
                        is TwilioEvent.ConversationDeleted -> {
                            this@WorkChatCachingUseCase.deleteConversation(it.conversation)
                        }
                        is TwilioEvent.ConversationUpdated -> {
                            this@WorkChatCachingUseCase.updateConversation(it.conversation, it.reason)
                        }
                        is TwilioEvent.MessageAdded -> {
                            this@WorkChatCachingUseCase.saveMessage(it.message)
                        }
                        is TwilioEvent.MessageDeleted -> {
                            this@WorkChatCachingUseCase.deleteMessage(it.message)
                        }
                        is TwilioEvent.MessageUpdated -> {
                            this@WorkChatCachingUseCase.updateMessage(it.message, it.reason)
                        }
                        is TwilioEvent.ParticipantAdded -> {
                            this@WorkChatCachingUseCase.saveParticipant(it.participant)
                        }
                        is TwilioEvent.ParticipantDeleted -> {
                            this@WorkChatCachingUseCase.deleteParticipant(it.participant)
                        }
                        is TwilioEvent.ParticipantUpdated -> {
                            this@WorkChatCachingUseCase.updateParticipant(it.participant, it.reason)
                        }
                        is TwilioEvent.UserSubscribed -> {
                        }
                        is TwilioEvent.UserUnsubscribed -> {
                        }
                        is TwilioEvent.UserUpdate -> {
                            this@WorkChatCachingUseCase.updateUser(it.user, it.reason)
                        }
                        is TwilioEvent.AddedToConversationNotification -> {
                        }
                        is TwilioEvent.ClientSynchronization -> {
                        }
                        is TwilioEvent.ConnectionStateChange -> {
                        }
                        is TwilioEvent.ConversationSynchronizationChange -> {
                        }
                        is TwilioEvent.Error -> {
                        }
                        is TwilioEvent.NewMessageNotification -> {
                        }
                        is TwilioEvent.NotificationFailed -> {
                        }
                        TwilioEvent.NotificationSubscribed -> {
                        }
                        is TwilioEvent.RemovedFromConversationNotification -> {
                        }
                        is TwilioEvent.SynchronizationChanged -> {
                        }
                        TwilioEvent.TokenAboutToExpire -> {
                        }
                        TwilioEvent.TokenExpired -> {
                        }
                        is TwilioEvent.TypingEnded -> {
                            // Typing state is never stored. It is relayed on SharedEventFlow
                            // instead of being written to the database.
                            SharedEventFlow.sendEvent(TypingEndedEvent(it.conversation, it.participant))
                        }
                        is TwilioEvent.TypingStarted -> {
                            SharedEventFlow.sendEvent(TypingStartedEvent(it.conversation, it.participant))
                        }
                        is TwilioEvent.Unknown -> {
                        }
                    }
                }
                // Reached only if the event flow completes normally.
                Timber.v("twilioEvents flow success")
            } catch (e: Throwable) {
                // An exception from the flow or from any handler ends collection. It is logged and
                // not rethrown, and because the job is then inactive, the next invoke starts a new
                // collector.
                Timber.e(e, "twilioEvents flow error")
            }
        }
    }

    internal fun saveConversation(conversation: Conversation?) {
        // True only for a non-null conversation whose synchronization has reached at least ALL.
        // This value is passed to toConversationEntity.
        val status = conversation?.synchronizationStatus?.isAtLeast(Conversation.SynchronizationStatus.ALL)
            ?: false

        val entity = conversation.toConversationEntity(status)

        // A null conversation gets an empty title. No list is passed and participantsSynchronized
        // defaults to true, so the title uses the conversation's own participant list.
        val title = conversation?.let { getConversationTitle(it) } ?: ""

        // The participant and message refresh runs in the background and may finish before or
        // after the insert below. Any failure there is swallowed, so it cannot stop the
        // conversation row from being saved.
        scope.launch {
            try {
                participantsRepository.updateParticipants(conversation?.participantsList ?: emptyList(), emptyList())
                conversation?.sid?.let {
                    messageRepository.getLast100Messages(it)
                }
            } catch (e: Throwable) {
                // Refresh failures are ignored
            }
        }

        if (entity != null) {
            Timber.d("WorkchatLifecycle: saving ${conversation.readableString()}")
            // The computed title replaces the entity's friendlyName, and the row is inserted on
            // the calling thread.
            workChatDatabase.conversationDao().insert(entity.copy(friendlyName = title))
        }
    }

    internal fun updateConversation(conversation: Conversation?, reason: Conversation.UpdateReason? = null) {
        Timber.v("updateConversation(${conversation?.sid}, $reason)")
        Timber.d("update: updating ${conversation?.friendlyName}, status=${conversation?.synchronizationStatus}")
        conversation?.lastMessageIndex

        val status = conversation?.synchronizationStatus?.isAtLeast(Conversation.SynchronizationStatus.ALL)
            ?: false

        // Participants are read only after the conversation is fully synchronized. Otherwise null
        // is passed on, and the title falls back to an empty participant list.
        val participants = if (status)
            conversation?.participantsList
        else
            null

        val entity = conversation.toConversationEntity(status, participants)

        // Example: take an unsynchronized conversation that is neither the main one nor
        // custom-titled. It gets null participants with synchronized false, so the list is empty,
        // its size is not 2, and joining an empty list gives an empty title.
        val title = conversation?.let { getConversationTitle(it, participants, status) } ?: ""

        if (entity != null) {
            Timber.d("WorkchatLifecycle: updating ${conversation.readableString()}")
            // Unlike in saveConversation, the insert is launched on the scope and its errors are
            // logged. This call therefore returns before the row is written.
            scope.launch {
                try {
                    workChatDatabase.conversationDao().insert(entity.copy(friendlyName = title))
                } catch (e: Throwable) {
                    Timber.e(e)
                }
            }
        }
    }

    internal fun deleteConversation(conversation: Conversation?) {
        val status = conversation?.synchronizationStatus?.isAtLeast(Conversation.SynchronizationStatus.ALL)
            ?: false

        val entity = conversation.toConversationEntity(status)
        if (entity != null) {
            Timber.d("WorkchatLifecycle: delete ${conversation.readableString()}")
            // The entity built from the conversation identifies the row to delete, and the delete
            // runs on the calling thread.
            workChatDatabase.conversationDao().delete(entity)
        }
    }

    internal fun saveMessage(message: Message?) {
        val entity = message.toMessageEntity()
        if (entity != null) {
            Timber.d("WorkchatLifecycle: saving ${message.readableString()}")
            workChatDatabase.messageDao().insert(entity)
        }
    }

    internal fun updateMessage(message: Message?, reason: Message.UpdateReason?) {
        val entity = message.toMessageEntity()
        if (entity != null) {
            Timber.d("WorkchatLifecycle: updating ${message.readableString()}")
            when (reason) {
                // An ATTRIBUTES change is treated as a reaction and published as
                // TwilioReactionEvent, leaving the stored message unchanged. Every other reason,
                // including null, writes the message row again.
                Message.UpdateReason.ATTRIBUTES -> SharedEventFlow.sendEvent(TwilioReactionEvent(entity))
                else -> workChatDatabase.messageDao().insert(entity)
            }
        }
    }

    internal fun deleteMessage(message: Message?) {
        val entity = message.toMessageEntity()
        if (entity != null) {
            Timber.d("WorkchatLifecycle: deleting ${message.readableString()}")
            workChatDatabase.messageDao().delete(entity)
        }
    }

    internal fun saveParticipant(participant: Participant?) {
        if (participant != null) {
            Timber.d("WorkchatLifecycle: saving ${participant.readableString()}")
            scope.launch {
                val privacyEnabled = account.settings?.privacy?.enabled
                // The user record is fetched when privacy is explicitly false or when the
                // signed-in user is not an employee. An employee whose privacy flag is null or
                // true skips the fetch.
                if (privacyEnabled == false || user.role != User.Role.EMPLOYEE) {
                    // An identity that is not numeric is requested as id -1 instead of failing.
                    usersRepository.getUserById(participant.identity.toLongOrNull() ?: -1, true)
                }
            }
            // The pivot links the participant sid to its identity and keeps the last read message
            // index, which is stored as 0 when the SDK reports none.
            workChatDatabase.participantPivotDao().insert(
                ParticipantPivot(
                    participant.sid,
                    participant.identity,
                    participant.lastReadMessageIndex ?: 0,
                )
            )
            // The parent conversation is rewritten so that its title and participant data include
            // the new member. After that, the participant cache is asked to reload.
            updateConversation(participant.conversation)

            participantsCache.fetch()
        }
    }

    internal fun updateParticipant(participant: Participant?, reason: Participant.UpdateReason?) {
        if (participant != null) {
            Timber.d("WorkchatLifecycle: updating ${participant.readableString()}")
            // Every update rewrites the whole pivot row with the current sid, identity and read
            // index.
            workChatDatabase.participantPivotDao().insert(
                ParticipantPivot(
                    participant.sid,
                    participant.identity,
                    participant.lastReadMessageIndex ?: 0
                )
            )
        }
    }

    internal fun deleteParticipant(participant: Participant?) {
        Timber.d("WorkchatLifecycle: attempting to delete participant")
        if (participant != null) {
            Timber.d("WorkchatLifecycle: deleting ${participant.readableString()}")
            workChatDatabase.runInTransaction {
                scope.launch {
                    // The pivot found by sid supplies the wiwId used to delete the participant
                    // row, and the pivot is deleted after it. If no pivot exists, nothing is
                    // deleted.
                    workChatDatabase.participantPivotDao().getParticipantPivotBySid(participant.sid)
                        ?.let {
                            workChatDatabase.participantDao().delete(it.wiwId)
                            workChatDatabase.participantPivotDao().delete(it)
                        }
                }
            }
        }
    }

    internal fun updateUser(user: com.twilio.conversations.User?, reason: com.twilio.conversations.User.UpdateReason?) {
        // A null user, or one that yields no entity, is skipped. Otherwise the row is inserted on
        // the calling thread.
        val entity = user.toChatUserEntity()
        if (entity != null) {
            Timber.d("WorkchatLifecycle: updating user ${user.readableString()}")
            workChatDatabase.userDao().insert(entity)
        }
    }

    /**
     * Chooses the title in this order: the account's company name for the main conversation, the
     * friendly name for a custom-titled one, and otherwise a name built from the participants.
     */
    private fun getConversationTitle(conversation: Conversation, participants: List<Participant>? = null, participantsSynchronized: Boolean = true): String =
        when {
            conversation.isMainConversation() -> account.company
            conversation.hasCustomTitle() -> conversation.friendlyName
            else -> {
                val participantsList = participants ?: conversation.participantsList.takeIf { participantsSynchronized } ?: emptyList()
                // Exactly two participants are treated as a direct chat, and the title is the
                // other person's full name from the cache, or empty if that person is not cached.
                // This branch reads conversation.participantsList directly. With no current user
                // it takes the first participant, and first throws NoSuchElementException if no
                // participant has an identity different from the current user's.
                if (participantsList.size == 2) {
                    (workChatLifecycleOwner.currentUser()?.run {
                        conversation.participantsList.first { it.identity != identity }.identity
                    } ?: conversation.participantsList.first().identity)
                        .let { participantsCache.getParticipant(it)?.fullName ?: "" }
                } else {
                    // Names are looked up in the cache, sorted by first name with uncached entries
                    // placed first, and joined with commas. Example: Ana Ruiz and Ben Lee give
                    // "Ana R, Ben L". A participant who is not cached, or who has a blank first or
                    // last name, adds an empty entry.
                    participantsList
                        .map { participantsCache.getParticipant(it.identity) }
                        .sortedBy { it?.firstName }
                        .joinToString { vm ->
                            vm?.firstName?.takeIf { it.isNotBlank() && vm.lastName.isNotBlank() }?.let { "$it ${vm.lastName.substring(0..0)}" } ?: ""
                        }
                }
            }
        }

    /**
     * The main conversation is the one whose attributes set external_type to account and
     * external_id to this account's id, and both keys must be present.
     */
    private fun Conversation.isMainConversation(): Boolean =
        attributesContainsKey("external_type") &&
            compareAttributeValue("external_type", "account") &&
                attributesContainsKey("external_id") &&
                compareAttributeValue("external_id", account.id.toString())
}

/*
 * Mirrors the signed-in user's Twilio Conversations data into the local WorkChatDatabase.
 * refresh() first reloads the participants cache on the caller's thread. It then starts a single
 * background job that creates the conversations client and runs the logging and caching use cases.
 * After that it listens to the client's events: once synchronization completes, it opens each
 * joined conversation and caches its recent messages, participant links and a display title.
 * close() and closeConversationsClient() stop that job, and the second also shuts the client down
 * when it is connected.
 */
package com.valnotix.wiw.chat

import com.valnotix.wiw.chat.participant.ParticipantRepository
import com.valnotix.wiw.chat.participant.ParticipantsCache
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.Message
import com.twilio.conversations.User
import com.twilio.util.ErrorInfo
import com.cynovio.core.model.Account
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import timber.log.Timber

class WorkChatCacheManager(
    val coroutineContextProvider: CoroutineContextProvider,
    val workChatLifecycleOwner: WorkChatLifecycleOwner,
    val participantsCache: ParticipantsCache,
    val participantRepository: ParticipantRepository,
    val workChatDatabase: WorkChatDatabase,
    val workChatCachingUseCase: WorkChatCachingUseCase,
    val workChatLoggingUseCase: WorkChatLoggingUseCase,
    val account: Account,
) {

    /**
     * Backed by the single-thread dispatcher, so the refresh job and every database write launched
     * from message callbacks run one after another on the same thread.
     */
    private val scope = coroutineContextProvider.createScope(
        dispatcher = coroutineContextProvider.singleThreadDispatcher
    )

    /**
     * Holds the running refresh. It is null before the first refresh() call, and it is checked so
     * that only one collector of the Twilio events is active at a time.
     */
    private var job: Job? = null

    fun refresh() {
        Timber.v("WorkchatLifecycle: cache refresh")

        // Runs before the job check, so every refresh() call refetches participants even when a
        // refresh job is already running. A failure here is only logged and does not block the
        // rest of the refresh.
        runCatching {
            Timber.v("WorkchatLifecycle: participant refresh")
            participantsCache.fetch()
        }.onFailure { Timber.e(it, "error fetching participants") }

        // Only an active job blocks a new launch. A completed or cancelled job is replaced, so
        // refresh() can restart the pipeline after close().
        job?.takeIf { it.isActive }?.let {
            Timber.d("WorkchatLifecycle: cache refresh job already running")
            return
        }
        job = scope.launch {
            Timber.v("WorkchatLifecycle: cache refresh scope launch")
            // Wraps the whole pipeline. Because runCatching also catches the CancellationException
            // thrown when close() cancels the job, that case is filtered out of the error log
            // below.
            runCatching {
                workChatLifecycleOwner.createConversationsClient()
                workChatLoggingUseCase()
                workChatCachingUseCase()

                // combine waits until both event types have emitted at least once. After that it
                // re-emits the latest pair whenever either stream emits, so this block can run
                // many times: on each run it saves the user again, and each time the latest sync
                // status is COMPLETED it reopens and recaches the joined conversations.
                combine(
                    workChatLifecycleOwner.twilioEvents.filterIsInstance<TwilioEvent.ConversationsClientSuccess>(),
                    workChatLifecycleOwner.twilioEvents.filterIsInstance<TwilioEvent.ClientSynchronization>()
                ) { initSuccess, clientSync ->
                    initSuccess to clientSync
                }.collect { (initSuccess, clientSync) ->
                    Timber.i(initSuccess.conversationsClient.myConversations.toString())
                    Timber.i("twilio user ${initSuccess.conversationsClient.myUser.readableString()}")
                    saveUser(initSuccess.conversationsClient.myUser)

                    // once the client has synchronized, cache the last messages of every joined conversation
                    if (clientSync.status == ConversationsClient.SynchronizationStatus.COMPLETED) {
                        initSuccess.conversationsClient.myConversations
                            .filter { it.status == Conversation.ConversationStatus.JOINED }
                            .forEach { conversation ->
                                // open all the conversations that we're a part of
                                Timber.i("opening ${conversation.sid}")
                                workChatLifecycleOwner.openConversation(conversation.sid)
                                getLastMessages(conversation)
                            }
                    }
                }
            }.onFailure { if (it !is CancellationException) Timber.e(it, "error refreshing work chat cache") }

        }
    }

    /**
     * close the cache manager.
     *
     */
    fun close() {
        Timber.v("WorkchatLifecycle: attempting to close cache manager")
        // Cancels only the job and leaves the scope alive, which is what lets a later refresh()
        // launch a new job.
        job?.cancel("WorkchatLifecycle: closing cache manager for shutdown")
    }

    fun closeConversationsClient() {
        // The client is closed only while the lifecycle owner reports a connection. The job is
        // cancelled in either case.
        if (workChatLifecycleOwner.isConnected)
            workChatLifecycleOwner.closeConversationsClient()

        close()
    }

    /**
     * Gets the work chat group conversation sid
     * @return {String} conversation SID
     */
    fun getWorkplaceChannelSid(): String? {
        // Returns null when no client exists yet or when no conversation matches. If several
        // conversations match, the first one wins.
        return workChatLifecycleOwner.conversationsClient
            ?.myConversations
            ?.find { isMainConversation(it) }
            ?.sid
    }

    /**
     * Fetches the last 100 messages of a fully synchronized conversation and caches them,
     * together with its participants and the conversation itself, in the database.
     *
     */
    private suspend fun getLastMessages(conversation: Conversation?) {
        // A null or not-fully-synchronized conversation is skipped silently. The 100 messages
        // arrive later through the callback, so this function returns before anything is cached.
        if (conversation?.synchronizationStatus == Conversation.SynchronizationStatus.ALL) {
            conversation.getLastMessages(100, object : CallbackListener<List<Message>?> {
                override fun onSuccess(result: List<Message>?) {
                    // The Twilio callback runs outside any coroutine, so the work is launched back
                    // onto this manager's scope and its single-thread dispatcher.
                    scope.launch {
                        withContext(coroutineContextProvider.singleThreadDispatcher) {
                            val myMessages = result?.mapNotNull { it.toMessageEntity() } ?: emptyList()
                            // The status is read again when the callback fires. A null status
                            // counts as not fully synced.
                            val isSyncedComplete = conversation.synchronizationStatus?.isAtLeast(
                                Conversation.SynchronizationStatus.ALL) ?: false
                            var myConversation = conversation.toConversationEntity(isSyncedComplete)
                            val conversationTitle = getConversationTitle(conversation)
                            // The delete and the inserts run in one transaction, so the new set
                            // replaces the conversation's cached messages rather than being added
                            // to them. A null sid is passed as an empty string.
                            workChatDatabase.runInTransaction {
                                workChatDatabase.messageDao().deleteMessagesForConversation(
                                    conversationID = conversation.sid ?: "")
                                workChatDatabase.messageDao().insert(myMessages)
                                workChatDatabase.participantPivotDao().insert(
                                    conversation.participantsList.map {
                                        ParticipantPivot(
                                            sid = it.sid,
                                            wiwId = it.identity
                                        )
                                    }
                                )
                                // When the conversation cannot be converted to an entity, only the
                                // messages and participant pivots are written. Otherwise the
                                // stored friendlyName is overwritten with the computed title.
                                myConversation?.let {
                                    Timber.v("WorkchatLifecycle: updating conversation ${it.copy(friendlyName = conversationTitle)}")
                                    workChatDatabase.conversationDao().insert(it.copy(friendlyName = conversationTitle))
                                }
                            }
                        }
                    }
                }

                override fun onError(errorInfo: ErrorInfo?) {
                    // Failures are only logged, and nothing is retried until the collector runs
                    // again.
                    Timber.e("Error fetching messages " + errorInfo?.message)
                }
            })
        }
    }


    /**
     * Determines whether a conversation is the main work chat conversation, checking their attributes.
     * The external type must be the account and the external id must be the account id.
     *
     */
    private fun isMainConversation(conversation: Conversation): Boolean {
        // All four checks must pass. The id is compared as text, so an account whose id is 42
        // matches an external_id of "42".
        return conversation.attributesContainsKey("external_type") &&
                conversation.compareAttributeValue("external_type", "account") &&
                conversation.attributesContainsKey("external_id") &&
                conversation.compareAttributeValue("external_id", account.id.toString())
    }


    /**
     * Governs the context for a given conversation.
     * If the conversation is the main conversation, return the workplace name
     * If the conversation has a custom title, return that title
     * If the conversation has two participants, return the other participant's full name
     * Otherwise return the participants sorted by first name, as first name and last initial
     *
     */
    private fun getConversationTitle(conversation: Conversation) : String {
        // The branches are checked in order, so the main conversation always shows the company
        // name, even when it has a custom title.
        return if (isMainConversation(conversation)) {
            account.company
        } else if (conversation.hasCustomTitle()) {
            conversation.friendlyName
        } else if (conversation.participantsList.size == 2) {
            // get the other participant in the conversation

            val selfParticipant = workChatLifecycleOwner.currentUser()

            if (selfParticipant != null) {
              // The other participant's name comes from the participants cache. If that
              // participant is not cached, the title is an empty string.
              val otherParticipant = conversation.participantsList.first { it.identity != selfParticipant.identity }
              participantsCache.getParticipant(otherParticipant.identity)?.fullName ?: ""
            } else {
                // without a current user, fall back to the first participant
                participantsCache.getParticipant(conversation.participantsList.first().identity)?.fullName ?: ""
            }
        } else {
            // get the participants, sort them by first name
            conversation.participantsList.map { participant ->
                participantsCache.getParticipant(participant.identity)
            }
                .sortedBy { it?.firstName }
                .joinToString { participant ->
                    if (participant?.firstName?.isNotBlank() == true && participant.lastName?.isNotBlank() == true) {
                        // For example, Ana Lopez and Ben Cruz give "Ana L, Ben C". Participants
                        // that are uncached or lack either name produce an empty entry that still
                        // takes its place in the comma-joined list. Because sorting is by first
                        // name, participants with no cached entry come first.
                        val firstName = participant.firstName
                        val lastInitial = participant.lastName.substring(0, 1)
                        "$firstName $lastInitial"
                    } else {
                        ""
                    }
                }
        }
    }

    private fun saveUser(user: User) {
        // When the user cannot be converted to an entity, nothing is saved.
        user.toChatUserEntity()?.let { 
            workChatDatabase.userDao().insert(it)
        }
    }

}

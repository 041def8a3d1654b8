/*
 * Owns one session's Twilio Conversations client and turns its callbacks into a stream of
 * TwilioEvent values. createConversationsClient fetches a token from WorkChatApi and builds the
 * client, and the creation callback stores it in the process-wide holder, makes this object its
 * listener and registers the FCM push token. Client, user and conversation callbacks each log and
 * emit into stateFlow, which others read through twilioEvents, and FlowConversationListener
 * instances attached per conversation feed the same flow. conversationsMap and
 * conversationListenersMap, keyed by conversation sid, are checked by openConversation,
 * joinConversation and onConversationAdded, so these paths attach at most one
 * FlowConversationListener per conversation. The nested listeners wait for a conversation to
 * finish synchronizing before adding or removing participants, and the update listener also writes
 * the changed conversation to WorkChatDatabase.
 */
package com.valnotix.wiw.chat

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.chat.conversation.ConversationVM
import com.valnotix.wiw.chat.participant.ParticipantRepository
import com.valnotix.wiw.chat.participant.ParticipantVM
import com.valnotix.wiw.di.UserModule
import com.valnotix.wiw.util.CrashlyticsLog
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.twilio.conversations.Attributes
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.twilio.conversations.extensions.getConversation
import com.twilio.util.ErrorInfo
import com.cynovio.core.api.WorkChatApi
import com.cynovio.core.model.User
import com.cynovio.core.model.chat.TokenRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.json.JSONObject
import timber.log.Timber

class WorkChatLifecycleOwner(
    private val context: Context,
    private val workChatApi: WorkChatApi,
    val workChatDatabase: WorkChatDatabase,
    val participantsRepository: ParticipantRepository,
    val currentUser: User,
    contextProvider: CoroutineContextProvider
) : ConversationsClientListener {
    // Reads always go through the shared holder; the setter only keeps a local reference.
    var conversationsClient: ConversationsClient? = null
        get() {
            return ConversationsClientHolder.getConversationsClient()
        }

    var scope = contextProvider.createScope(Dispatchers.IO)
    /**
     * Shared by this owner's callbacks and every FlowConversationListener it creates. With replay
     * 0, an event emitted while nothing collects is lost, and later collectors see only later
     * events. extraBufferCapacity 500 with DROP_OLDEST means emit never suspends: a collector that
     * falls more than 500 events behind silently loses the oldest ones.
     */
    internal val stateFlow = MutableSharedFlow<TwilioEvent>(
        replay = 0,
        extraBufferCapacity = 500,
        BufferOverflow.DROP_OLDEST
    )

    val twilioEvents: SharedFlow<TwilioEvent> = stateFlow.asSharedFlow()

    /**
     * The client delivered to this owner's creation callback, compared by identity with the
     * holder's client to tell this session's client from one left by an earlier session.
     */
    private var createdClient: ConversationsClient? = null

    /**
     * Conversations known to have a FlowConversationListener attached, keyed by sid;
     * getConversation reads this map before asking the client.
     */
    val conversationsMap = mutableMapOf<String, Conversation>()
    val conversationListenersMap = mutableMapOf<String, ConversationListener>()
    private val joinedConversations = mutableSetOf<String>()

    /**
     * True while the holder's client is CONNECTED or still CONNECTING, so a connection in progress
     * counts as connected; false when there is no client.
     */
    val isConnected: Boolean
        get() = conversationsClient?.connectionState == ConversationsClient.ConnectionState.CONNECTED ||
                conversationsClient?.connectionState == ConversationsClient.ConnectionState.CONNECTING

    /**
     * Returns before any network work: the token fetch and client creation run in a coroutine on
     * scope. Nothing is done for UserModule.NullUser, and a usable client this owner created is
     * kept. A client in DISCONNECTED, DENIED, ERROR or FATAL_ERROR is replaced.
     */
    suspend fun createConversationsClient() {
        // A live client is reused only when this owner created it: the holder is process-wide and
        // keeps the client of an earlier session (another login or workplace), whose listener is
        // that session's owner.
        if ((conversationsClient != null &&
            conversationsClient === createdClient &&
            conversationsClient?.connectionState != ConversationsClient.ConnectionState.DISCONNECTED &&
            conversationsClient?.connectionState != ConversationsClient.ConnectionState.DENIED &&
            conversationsClient?.connectionState != ConversationsClient.ConnectionState.ERROR &&
            conversationsClient?.connectionState != ConversationsClient.ConnectionState.FATAL_ERROR) ||
            currentUser is UserModule.NullUser
        ) {
            return
        }

        Timber.d(
            "creating conversations client connectionState: ${conversationsClient?.connectionState}, " +
                    "conversationsClientHolderHash ${ConversationsClientHolder.hashCode()}"
        )
        scope.launch {
            try {
                // A failed token request throws here, so ConversationsClient.create is never
                // called and the catch below only logs it.
                val token = workChatApi.getToken(TokenRequestBody())
                val props = ConversationsClient.Properties.newBuilder().createProperties()
                // The client arrives later through conversationsClientCallback; the log after this
                // line only means the request was made.
                ConversationsClient.create(context, token.token, props, conversationsClientCallback)
                Timber.d("WorkchatLifecycle: Twilio connected!")
            } catch (t: Throwable) {
                Timber.e(t, "WorkchatLifecycle: failed to create conversations client")
            }
        }
    }

    /**
     * Does nothing when the holder has no client. Otherwise the client is shut down inside the FCM
     * token callback, after unregistering when the token lookup succeeds and without unregistering
     * when it fails. createdClient is not touched here.
     */
    fun closeConversationsClient() {
        Timber.v("WorkchatLifecycle: closing conversations client")
        try {
            conversationsClient?.let { client ->
                // Shutdown waits for the FCM token lookup so unregistering runs on an open client.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    try {
                        if (task.isSuccessful) {
                            client.unregisterFCMToken(
                                ConversationsClient.FCMToken(task.result),
                                UnregisterFcmTokenStatusListener()
                            )
                        }
                        client.shutdown()
                    } catch (throwable: Throwable) {
                        // Catches failures of the unregister and shutdown calls, which run later
                        // on the task's callback and so are outside the outer try.
                        CrashlyticsLog.e("Error shutting down Twilio ConversationsClient", throwable)
                    }
                }
            }
        } catch (throwable: Throwable) {
            // Catches only failures thrown while getting FirebaseMessaging and adding the
            // listener.
            CrashlyticsLog.e("Error shutting down Twilio ConversationsClient", throwable)
        }
    }

    /**
     * Looks in the local sid map first, then in the client's own conversation list; returns null
     * when neither has the sid or when there is no client.
     */
    fun getConversation(sid: String): Conversation? {
        return conversationsMap[sid] ?: conversationsClient?.myConversations?.firstOrNull { it.sid == sid }
    }

    /**
     * Called once per successful client creation. A failed token lookup is only logged, leaving
     * the client without push registration until the next creation.
     */
    private fun registerFcmToken(conversationsClient: ConversationsClient) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.w("WorkchatLifecycle: failed to create conversations client $task")
                return@addOnCompleteListener
            }
            conversationsClient.registerFCMToken(
                ConversationsClient.FCMToken(task.result),
                RegisterFcmTokenStatusListener()
            )
        }
    }

    private fun unregisterFcmToken(conversationsClient: ConversationsClient) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            conversationsClient.unregisterFCMToken(
                ConversationsClient.FCMToken(task.result),
                UnregisterFcmTokenStatusListener()
            )
        }
    }

    /**
     * On success the steps run in this order: the holder gets the client first, so the
     * conversationsClient getter returns it, then createdClient is set so
     * createConversationsClient will reuse it. The client's events are routed to this owner's
     * overrides, the push token is registered and the success event is emitted. onError only logs,
     * so the holder keeps whatever client it had before.
     */
    private val conversationsClientCallback: CallbackListener<ConversationsClient> = object :
        CallbackListener<ConversationsClient> {
        override fun onSuccess(con: ConversationsClient) {
            ConversationsClientHolder.setConversationsClient(con)
            createdClient = con
            con.addListener(this@WorkChatLifecycleOwner)
            Timber.d("Success creating Twilio Conversations Client")
            registerFcmToken(con)

            scope.launch {
                emitConversationsClientSuccess(this@WorkChatLifecycleOwner, con)
            }
        }

        override fun onError(errorInfo: ErrorInfo) {
            Timber.e("Error creating Twilio Conversations Client: ${errorInfo.message}")
        }
    }

    /**
     * name is passed to the client's getConversation lookup and is also the key in
     * joinedConversations, while the maps use the returned conversation's sid. Once a name is
     * recorded, later calls do nothing for it.
     */
    fun openConversation(name: String) {
        conversationsClient?.getConversation(name, object : CallbackListener<Conversation> {
            override fun onSuccess(conversation: Conversation?) {
                conversation?.let { convo ->
                    if (!joinedConversations.contains(name)) {
                        // JOINED and NOT_PARTICIPATING conversations are only listened to, never
                        // joined. The name is recorded only when a listener is attached here; if
                        // onConversationAdded already attached one, nothing is recorded and the
                        // next call repeats this check.
                        if (convo.status == Conversation.ConversationStatus.JOINED ||
                            convo.status == Conversation.ConversationStatus.NOT_PARTICIPATING
                        ) {
                            Timber.d("WorkchatLifecycle: Already Exists in Conversation: $name")
                            if (!conversationListenersMap.containsKey(convo.sid)) {
                                val convoListener = FlowConversationListener(scope, stateFlow)
                                convo.addListener(convoListener)
                                conversationListenersMap[convo.sid] = convoListener
                                conversationsMap[convo.sid] = convo
                                joinedConversations.add(name)
                            }
                        } else {
                            // The name is recorded as soon as the join is requested, before its
                            // result is known, so a failed join is not retried by a later
                            // openConversation call with the same name.
                            Timber.d("WorkchatLifecycle: Joining Conversation: $name")
                            joinConversation(convo)
                            joinedConversations.add(name)
                        }
                    }
                }
            }

            override fun onError(errorInfo: ErrorInfo) {
                super.onError(errorInfo)
                // A failed lookup is reported to collectors through emitOpenConversationError
                // instead of being thrown.
                scope.launch {
                    emitOpenConversationError(this@WorkChatLifecycleOwner, errorInfo)
                }
            }
        })
    }

    /**
     * With no name the title is built from the participants by getConversationTitle. The new
     * conversation goes through joinConversation with the participant list and then gets the
     * attributes JSON; the last lines only log whether the client already lists it.
     */
    fun createConversation(name: String?, attributes: JSONObject, participants: List<ParticipantVM>) {
        conversationsClient?.createConversation(
            name ?: getConversationTitle(participants)
        ) { it ->
            joinConversation(it!!, participants)
            it.setAttributes(Attributes(attributes)) {}
            val contains = conversationsClient?.myConversations?.any { conversation ->
                conversation.sid == it.sid
            }
            Timber.d("Conversation exists in client: $contains")
        }
    }

    /**
     * Fetches the Twilio conversation by the view model's id and renames it to friendlyName. The
     * participants and view model go to UpdateConversationStatusListener together with this owner,
     * and that listener receives the rename result.
     */
    fun updateConversation(conversation: ConversationVM, participants: List<ParticipantVM>) {
        conversationsClient?.getConversation(conversation.id) { twilioConversation ->
            Timber.d("WorkchatLifecycle: fetched conversation for updating")
            Timber.v("WorkchatLifecycle: twilioConversation ${twilioConversation.readableString()}")
            Timber.v("WorkchatLifecycle: conversationVM $conversation")
            Timber.v("WorkchatLifecycle: twilioParticipants ${twilioConversation.participantsList.joinToString { it.readableString() }}")
            twilioConversation.setFriendlyName(
                conversation.friendlyName,
                UpdateConversationStatusListener(twilioConversation, participants, conversation, this)
            )
        }
    }

    /**
     * Suspends while the conversation is fetched through the client's coroutine extension; with no
     * client nothing is sent.
     */
    suspend fun sendTypingSignal(conversation: ConversationVM) {
        val id = conversation.id
        val localConversation = conversationsClient?.getConversation(id)
        localConversation?.typing()
    }

    /**
     * Fetches the conversation by sid and asks Twilio to leave it; the outcome goes to
     * LeaveConversationStatusListener.
     */
    fun leaveConversation(sid: String) {
        conversationsClient?.getConversation(sid) { conversation ->
            conversation.leave(LeaveConversationStatusListener())
        }
    }

    /**
     * For exactly two participants the title is the client user's name, falling back to the first
     * participant's full name when there is no client user. For any other count it is each
     * participant as first name plus last-name initial, sorted by ParticipantFirstNameComparator
     * and joined by Kotlin's default ", ". For example, Ben Cole and Ana Ruiz give "Ana R, Ben C";
     * a participant with a blank first or last name contributes an empty entry.
     */
    private fun getConversationTitle(participants: List<ParticipantVM>) =
        if (participants.size == 2) {
            currentUser()?.name ?: participants.first().fullName
        } else {
            participants.sortedWith(ParticipantFirstNameComparator<ParticipantVM>()).joinToString(transform = {
                if (it.firstName.isNotBlank() && it.lastName.isNotBlank()) {
                    "${it.firstName} ${it.lastName.substring(0..0)}"
                } else {
                    ""
                }
            })
        }

    /**
     * Null when there is no client or the client has no user yet; otherwise the Twilio user
     * converted with toChatUserEntity.
     */
    fun currentUser(): ChatUserEntity? {
        return conversationsClient?.myUser?.let {
            it.toChatUserEntity()
        }
    }

    /**
     * A conversation already JOINED only gets a FlowConversationListener, and only if none is
     * recorded for its sid. Any other status starts a join whose result, along with
     * otherParticipants, goes to JoinConversationListener.
     */
    private fun joinConversation(conversation: Conversation, otherParticipants: List<ParticipantVM>? = null) {
        Timber.d("Joining Conversation: ${conversation.uniqueName}")
        if (conversation.status == Conversation.ConversationStatus.JOINED) {
            if (!conversationListenersMap.containsKey(conversation.sid)) {
                val convoListener = FlowConversationListener(scope, stateFlow)
                conversation.addListener(convoListener)
                conversationListenersMap[conversation.sid] = convoListener
                conversationsMap[conversation.sid] = conversation
            }
        } else {
            conversation.join(JoinConversationListener(conversation, otherParticipants, this))
        }
    }

    // -----------------------------------------------------------------------
    // Conversations callbacks
    // -----------------------------------------------------------------------
    override fun onConversationAdded(conversation: Conversation?) {
        // Every client, user and conversation callback below follows the same pattern: log, then
        // emit the matching TwilioEvent from a new coroutine on scope, so the SDK callback returns
        // without waiting for collectors.
        Timber.v("WorkchatLifecycle: onConversationAdded(${conversation?.readableString()})")
        // This listener is recorded in conversationListenersMap, so the guards in
        // openConversation and joinConversation see it.
        conversation?.let { convo ->
            if (!conversationListenersMap.containsKey(convo.sid)) {
                val convoListener = FlowConversationListener(scope, stateFlow)
                convo.addListener(convoListener)
                conversationListenersMap[convo.sid] = convoListener
                conversationsMap[convo.sid] = convo
            }
        }

        // The event is emitted even when conversation is null, and after the listener has been
        // attached.
        scope.launch {
            stateFlow.emit(TwilioEvent.ConversationAdded(conversation))
        }
    }

    override fun onConversationUpdated(conversation: Conversation?, reason: Conversation.UpdateReason) {
        Timber.v("WorkchatLifecycle: onConversationUpdated(${conversation?.readableString()}, $reason)")

        scope.launch {
            stateFlow.emit(TwilioEvent.ConversationUpdated(conversation, reason))
        }
    }

    override fun onConversationDeleted(conversation: Conversation?) {
        Timber.v("WorkchatLifecycle: onConversationDeleted(${conversation?.readableString()})")

        scope.launch {
            stateFlow.emit(TwilioEvent.ConversationDeleted(conversation))
        }
    }

    override fun onConversationSynchronizationChange(conversation: Conversation?) {
        Timber.v("WorkchatLifecycle: onConversationSynchronizationChange(${conversation?.readableString()})")

        scope.launch {
            stateFlow.emit(TwilioEvent.ConversationSynchronizationChange(conversation))
        }
    }

    /**
     * Client errors become TwilioEvent.Error for collectors; nothing here retries or recreates the
     * client.
     */
    override fun onError(errorInfo: ErrorInfo) {
        Timber.v("WorkchatLifecycle: onError($errorInfo)")

        scope.launch {
            stateFlow.emit(TwilioEvent.Error(errorInfo))
        }
    }

    // -----------------------------------------------------------------------
    // User callbacks
    // -----------------------------------------------------------------------
    override fun onUserUpdated(
        user: com.twilio.conversations.User,
        reason: com.twilio.conversations.User.UpdateReason
    ) {
        Timber.v("WorkchatLifecycle: onUserUpdated(${user.readableString()}, $reason)")

        scope.launch {
            stateFlow.emit(TwilioEvent.UserUpdate(user, reason))
        }
    }

    override fun onUserSubscribed(user: com.twilio.conversations.User) {
        Timber.v("WorkchatLifecycle: onUserSubscribed(${user.readableString()})")

        scope.launch {
            stateFlow.emit(TwilioEvent.UserSubscribed(user))
        }
    }

    override fun onUserUnsubscribed(user: com.twilio.conversations.User) {
        Timber.v("WorkchatLifecycle: onUserUnsubscribed(${user.readableString()})")

        scope.launch {
            stateFlow.emit(TwilioEvent.UserUnsubscribed(user))
        }
    }

    // -----------------------------------------------------------------------
    // Client callbacks
    // -----------------------------------------------------------------------
    override fun onClientSynchronization(status: ConversationsClient.SynchronizationStatus) {
        Timber.v("WorkchatLifecycle: onClientSynchronization($status)")

        scope.launch {
            stateFlow.emit(TwilioEvent.ClientSynchronization(status))
        }
    }

    override fun onNewMessageNotification(conversationSid: String, messageSid: String, messageIndex: Long) {
        Timber.v("WorkchatLifecycle: onNewMessageNotification($conversationSid, $messageSid, $messageIndex)")

        scope.launch {
            stateFlow.emit(
                TwilioEvent.NewMessageNotification(conversationSid, messageSid, messageIndex)
            )
        }
    }

    override fun onAddedToConversationNotification(conversationSid: String) {
        Timber.v("WorkchatLifecycle: onAddedToConversationNotification($conversationSid)")

        scope.launch {
            stateFlow.emit(TwilioEvent.AddedToConversationNotification(conversationSid))
        }
    }

    override fun onRemovedFromConversationNotification(conversationSid: String) {
        Timber.v("WorkchatLifecycle: onRemovedFromConversationNotification($conversationSid)")

        scope.launch {
            stateFlow.emit(TwilioEvent.RemovedFromConversationNotification(conversationSid))
        }
    }

    override fun onNotificationSubscribed() {
        Timber.v("WorkchatLifecycle: onNotificationSubscribed")

        scope.launch {
            stateFlow.emit(TwilioEvent.NotificationSubscribed)
        }
    }

    override fun onNotificationFailed(errorInfo: ErrorInfo) {
        Timber.v("WorkchatLifecycle: onNotificationFailed $errorInfo")

        scope.launch {
            stateFlow.emit(TwilioEvent.NotificationFailed(errorInfo))
        }
    }

    /**
     * Only forwarded; isConnected reads the client's state directly instead of tracking these
     * events.
     */
    override fun onConnectionStateChange(connectionState: ConversationsClient.ConnectionState) {
        Timber.v("WorkchatLifecycle: onConnectionStateChange $connectionState")

        scope.launch {
            stateFlow.emit(TwilioEvent.ConnectionStateChange(connectionState))
        }
    }

    /**
     * Only forwarded; no token is fetched here, and a new token is requested only when
     * createConversationsClient builds a new client.
     */
    override fun onTokenExpired() {
        Timber.v("WorkchatLifecycle: onTokenExpired")

        scope.launch {
            stateFlow.emit(TwilioEvent.TokenExpired)
        }
    }

    override fun onTokenAboutToExpire() {
        Timber.v("WorkchatLifecycle: onTokenAboutToExpire")

        scope.launch {
            stateFlow.emit(TwilioEvent.TokenAboutToExpire)
        }
    }


    /**
     * Meant to be added to a newly joined conversation. It ignores every callback except
     * synchronization, and once the conversation reports ALL it asks Twilio to add each
     * participant by the string form of its id, handing the list position to
     * AddParticipantStatusListener.
     */
    class AddParticipantsConversationListener(
        val participants: List<ParticipantVM>,
        val updateFlow: MutableSharedFlow<TwilioEvent>
    ) :
        ConversationListener {
        override fun onParticipantUpdated(participant: Participant, updateReason: Participant.UpdateReason) {}
        override fun onMessageAdded(message: Message) {}
        override fun onMessageUpdated(message: Message, reason: Message.UpdateReason) {}
        override fun onMessageDeleted(message: Message) {}
        override fun onParticipantAdded(participant: Participant) {}
        override fun onParticipantDeleted(participant: Participant) {}
        override fun onTypingStarted(conversation: Conversation, participant: Participant) {}
        override fun onTypingEnded(conversation: Conversation, participant: Participant) {}
        override fun onSynchronizationChanged(conversation: Conversation?) {
            // Before the ALL status the participants list may be incomplete, so adding is deferred
            // until then; a null conversation or any other status does nothing.
            if (conversation != null && conversation.synchronizationStatus == Conversation.SynchronizationStatus.ALL) {
                participants.forEachIndexed { index, participantVM ->
                    conversation.addParticipantByIdentity(
                        participantVM.id.toString(),
                        null,
                        AddParticipantStatusListener(participantVM, index, this, conversation)
                    )
                }
            }
        }
    }

    /**
     * Brings a conversation's Twilio participants in line with a desired list once the
     * conversation has fully synchronized. The current user is never removed, and the removal and
     * addition results go to UpdateParticipantsRemovedStatusListener and
     * UpdateParticipantsAddedStatusListener. updateParticipantsForConversation then stores the
     * result in the repository and database.
     */
    class UpdateParticipantsConversationListener(
        private val participants: List<ParticipantVM>,
        val conversationVm: ConversationVM?,
        val originalParticipants: List<Participant>,
        private val participantsRepository: ParticipantRepository,
        private val workChatDatabase: WorkChatDatabase,
        private val currentUser: User,
        private val scope: CoroutineScope,
        private val sendUpdate: Boolean = false
    ) : ConversationListener {
        override fun onParticipantUpdated(participant: Participant, updateReason: Participant.UpdateReason) {}
        override fun onMessageAdded(message: Message) {}
        override fun onMessageUpdated(messaged: Message, reason: Message.UpdateReason) {}
        override fun onMessageDeleted(message: Message) {}
        override fun onParticipantAdded(participant: Participant) {}
        override fun onParticipantDeleted(participant: Participant) {}
        override fun onTypingStarted(conversation: Conversation, participant: Participant) {}
        override fun onTypingEnded(conversation: Conversation, participant: Participant) {}

        override fun onSynchronizationChanged(conversation: Conversation?) {
            Timber.v("WorkchatLifecycle: onSynchronizationChanged(${conversation?.synchronizationStatus})")
            if (conversation != null && conversation.synchronizationStatus == Conversation.SynchronizationStatus.ALL) {
                var channelEdited = false
                // The two sorted id lists are only logged, to compare Twilio identities with the
                // wanted ids; the steps below do not use their order.
                val conversationParticipants = conversation.participantsList.map { it.identity }.sortedWith(
                    UpdateParticipantsComparator1()
                )
                val participantIds = participants.map { it.id }.sortedWith(UpdateParticipantsComparator2())
                Timber.d("WorkchatLifecycle: conversationParticipants [$conversationParticipants], participants [$participantIds]")

                // Worked example: Twilio has identities 1, 2 and 3, the current user is 1 and
                // participants hold ids 2 and 4. Then 3 is removed, 1 is kept as the current user,
                // 4 is added and channelEdited becomes true.
                conversation.participantsList.forEach { participant ->
                    val twilioIdentities = participants.map {
                        it.id.toString()
                    }

                    if (!twilioIdentities.contains(participant.identity) && currentUser.id.toString() != participant.identity) {
                        conversation.removeParticipant(
                            participant,
                            UpdateParticipantsRemovedStatusListener(participant, this, conversation)
                        )
                        channelEdited = true
                    }
                }

                // Identities are compared as strings, so each ParticipantVM id is converted with
                // toString before lookup and before adding.
                participants.forEach { participantVM ->
                    val twilioParticipantIds = conversation.participantsList.map { it.identity }
                    if (!twilioParticipantIds.contains(participantVM.id.toString())) {
                        conversation.addParticipantByIdentity(
                            participantVM.id.toString(), null,
                            UpdateParticipantsAddedStatusListener(participantVM, this, conversation)
                        )
                        channelEdited = true
                    }
                }

                // ChannelCreatedEvent is posted right away when nothing had to change, or when
                // sendUpdate is set and there is no view model. After real edits with a view
                // model, no event is posted here.
                if ((sendUpdate && conversationVm == null) ||
                    !channelEdited
                ) {
                    RxBus2.send(ChannelCreatedEvent(conversation.sid))
                }
            }
        }

        /**
         * Runs in a coroutine on scope, so the caller returns before the database is written.
         * Participants in originalParticipants but not in participants are dropped from the view
         * model by identity. New ones are looked up in the repository and appended, and a new one
         * the repository does not return is left out. For example, original A and B with new B and
         * C removes A and appends C. The copied view model is inserted as a ConversationEntity,
         * then ChannelCreatedEvent is posted with the view model's id.
         */
        fun updateParticipantsForConversation(
            conversation: ConversationVM,
            participants: List<Participant>,
            originalParticipants: List<Participant>
        ) {
            scope.launch {
                participantsRepository.updateParticipants(participants, originalParticipants)

                // ParticipantPivot is built only to take its wiwId, so removedParticipants ends up
                // as the identities of the dropped participants.
                val removedParticipants = originalParticipants.filter {
                    !participants.contains(it)
                }.map {
                    ParticipantPivot(sid = it.sid, wiwId = it.identity)
                }.map { it.wiwId }
                val participantsList = conversation.participants.filter {
                    !removedParticipants.contains(it.id)
                }.toMutableList()
                participants.forEach {
                    if (!originalParticipants.contains(it)) {
                        participantsRepository.getParticipantById(it.identity)?.let { participant ->
                            participantsList.add(
                                participant
                            )
                        }
                    }
                }

                val conversationWithUpdated = conversation.copy(
                    participants = participantsList
                )
                Timber.v("WorkchatLifecycle: updating conversation ${ConversationEntity(conversationWithUpdated)}")
                workChatDatabase.conversationDao().insert(ConversationEntity(conversationWithUpdated))
                RxBus2.send(ChannelCreatedEvent(conversation.id))
            }
        }
    }
}

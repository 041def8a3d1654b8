/*
 * Drives a single chat conversation screen, keyed by the conversation sid in id, covering
 * messages, participants, typing indicators, deletion, link opening and emoji reactions.
 * attachView re-renders retained state, fetches the conversation flow and participant permissions,
 * then starts channelUpdates and setupListeners; detachView cancels the shared job, clears
 * reaction masks and drops Rx subscriptions. Reaction taps are held per message in emojiUpdateMap
 * and flushed by debounceApiCall one second after the last tap. reactionMasks records the local
 * add or remove per emoji, and mergeTwilioAndLocalReactions applies a mask over the Twilio
 * reaction JSON. Screen state goes through updateState, and modals live on ChannelDetailDataState.
 */
package com.valnotix.wiw.workchat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.chat.ChannelErrorEvent
import com.valnotix.wiw.chat.ChannelLeftEvent
import com.valnotix.wiw.chat.MessageWithParticipant
import com.valnotix.wiw.chat.ParticipantPivot
import com.valnotix.wiw.chat.TwilioReactionEvent
import com.valnotix.wiw.chat.conversation.ConversationVM
import com.valnotix.wiw.chat.conversation.WorkchatChannelRepository
import com.valnotix.wiw.chat.message.MessageRepository
import com.valnotix.wiw.chat.participant.ParticipantRepository
import com.valnotix.wiw.chat.participant.ParticipantVM
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.documents.DocumentsRepository
import com.valnotix.wiw.documents.data.getUrlPatternForEnvironment
import com.valnotix.wiw.sites.DocumentLoadingState
import com.valnotix.wiw.sites.LaunchIntentState
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.getEmojiUnicode
import com.valnotix.wiw.workchat.ui.EmojiPickedEvent
import com.twilio.conversations.Conversation
import com.twilio.conversations.Participant
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.chat.ParticipantPermissions
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.valnotix.wiw.workchat.emojiPicked as emojiPickedBlock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapMerge
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * The id passed in is the conversation sid used for every repository call, so one presenter serves
 * exactly one conversation.
 */
class ChannelDetailPresenter constructor(
    private val id: String,
    internal val user: User,
    private val account: Account,
    internal val contextProvider: CoroutineContextProvider,
    private val channelRepository: WorkchatChannelRepository,
    private val participantRepository: ParticipantRepository,
    internal val messageRepository: MessageRepository,
    private val documentsRepository: DocumentsRepository,
    internal val usersRepository: UsersRepository,
    private val documentLogger: (String, String) -> Unit,
    internal val featureRouter: FeatureRouter,
    private val apiEnvironment: APIEnvironment,
) : RenderableViewPresenter(contextProvider) {


    /**
     * Replaced in attachView by a freshly fetched flow, so it is a var.
     */
    var channelFlow: Flow<ConversationVM?> = channelRepository.getConversationFlowBySid(id)
    /**
     * Built from the channelFlow value present at construction. Null conversations are dropped,
     * and flatMapMerge keeps earlier inner pivot flows running alongside later ones.
     */
    var participantPivotFlow = channelFlow.filterNotNull().flatMapMerge { channelVM ->
        participantRepository.getParticipantPivotsFlowBySids(channelVM?.twilioParticipants ?: emptyList())
    }

    /**
     * Collected in channelUpdates into participantCount, which getConversationSubtitle returns.
     */
    val participantCountFlow: Flow<Int> = FilteredCountFlow(ChannelDetailPresenterListSizeFlow(participantPivotFlow))

    /**
     * Starts empty; the typing handlers mutate this same list instance and then post it.
     */
    val typingParticipantsList: MutableLiveData<ArrayList<ParticipantVM>> =
        MutableLiveData<ArrayList<ParticipantVM>>(ArrayList())

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Pending reaction sends: message id to emoji to a flag, where true means the emoji still has
     * to be sent by debounceApiCall.
     */
    internal val emojiUpdateMap = ConcurrentHashMap<String, MutableMap<String, Boolean>>()

    /**
     * Read once at construction; a later flag change is not seen by this instance.
     */
    val isWorkChatUiUpdatesEnabled = featureRouter.isWorkChatUIUpdatesEnabled()

    /**
     * Null until a conversation is known; visibility checks then return false and send, typing and
     * leave calls do nothing.
     */
    internal var channel: ConversationVM? = null

    private var _permissions: ParticipantPermissions? = null
    val permissions: ParticipantPermissions?
        get() = _permissions
    /**
     * Set only by the first ChannelLeftEvent so ChannelLeftState is rendered once; nothing in this
     * class resets it.
     */
    private var isLeaving: Boolean = false
    private var participantCount: Int = 0
    /**
     * At most one pending flush per message; a newer call cancels the older job.
     */
    private val debounceJobs = mutableMapOf<String, Job>() // messageId to job
    internal val reactionMasks = mutableMapOf<String, MutableMap<String, Boolean>>() // messageId to map of emojis

    /**
     * Message list for the UI, built from the repository's messages for this sid and converted to
     * list items with access to this presenter.
     */
    val messageData: Flow<List<ConversationListItem>> = ChannelDetailPresenterConversationItemsFlow(
        ChannelDetailPresenterMessageDataFlow(messageRepository.messagesForChannel(id)), presenter = this)

    fun markAllMessagesRead() = messageRepository.markAllMessagesRead(id)

    @SuppressLint("MissingSuperCall")
    override fun attachView(view: RenderableView, savedInstanceState: Bundle?) {
        super.attachView(view, savedInstanceState)
        // On reattach the retained state is rendered again, except the message-options state and
        // the initial loading state, which are not replayed.
        if (state !is ShowMessageOptionsDataState && state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        }

        scope.launch {
            // Fetching permissions can fail; then only an error is logged, and neither
            // channelFlow, permissions nor the collectors in channelUpdates are set up.
            runCatching {
                val channel = channelRepository.getConversationFlowBySid(id)
                val permission = channelRepository.getParticipantPermissionsForConversation(id)
                channel to permission
            }.onFailure {
                Timber.e("Failed to fetch channel")
            }.getOrNull()?.let { (channel, permission) ->
                channelFlow = channel
                _permissions = permission
                channelUpdates()
            }
        }
        setupListeners()
    }

    /**
     * The shared event job and the reaction masks do not survive a detach, so masks start empty
     * after reattach.
     */
    override fun detachView() {
        super.detachView()
        sharedEventJob?.cancel()
        sharedEventJob = null
        reactionMasks.clear()
        // clear rather than dispose keeps the composite usable for the subscription that
        // setupListeners adds on the next attach.
        disposables.clear()
    }

    private fun setupListeners() {
        // Only channel-left and channel-error events are handled; every other bus event is
        // ignored.
        val wechatEventDisposable = RxBus2.toObservable()
            .subscribe { event ->
                when (event) {
                    is ChannelLeftEvent -> {
                        if (isLeaving) return@subscribe
                        Timber.d("WorkchatLifecycle: received channel left event")
                        isLeaving = true
                        view?.render(ChannelLeftState)
                    }
                    is ChannelErrorEvent ->
                        view?.render(ViewState.ErrorState(Throwable(event.error?.message)))
                }
            }

        disposables.add(wechatEventDisposable)
    }

    private var sharedEventJob: Job? = null

    /**
     * Both collectors run in scope; collectLatest cancels handling of an older value once a newer
     * one arrives.
     */
    private fun channelUpdates() {
        scope.launch {
            channelFlow.collectLatest { handleChannelUpdate(it) }
        }
        scope.launch {
            participantCountFlow.collectLatest { participantCount = it }
        }
    }

    fun sendMessage(body: String, imageUri: Uri? = null) =
        messageRepository.sendMessage(id, body, imageUri)

    fun sendTypingIndicatorSignal() {
        scope.launch {
            channel?.let { channelRepository.sendTypingSignal(it) }
        }
    }

    /**
     * Passes lastIndex through so the repository loads the 100 messages before that index.
     */
    fun loadLast100Messages(lastIndex: Int) {
        messageRepository.loadPrevious100Messages(id, lastIndex)
    }

    fun getConversationSid(): String = id

    /**
     * Returns Unit when the leave modal was shown and null when the state is not
     * ChannelDetailDataState, so callers can branch with ?:.
     */
    fun onLeaveChannelPressed(): Unit? {
        val state = state
        if (state is ChannelDetailDataState) {
            // ensure nothing else is being shown at the time
            updateState(state.copy(modalState = ModalState.LeaveChannelModalState))
            return Unit
        }
        return null
    }

    fun isSendMessagesVisible(): Boolean {
        return if (channel?.isWorkplaceConversation() == true) {
            account.settings?.workchat?.managedConversationsAllowed ?: false || user.canManage()
        } else {
            // Outside workplace conversations sending depends on the participant permission;
            // missing permissions mean hidden.
            permissions?.canSendMessage() == true
        }
    }

    fun isLeaveChannelVisible(): Boolean = channel?.isWorkplaceConversation()?.not() == true

    /**
     * All three checks must pass; a workplace conversation never shows manage.
     */
    fun isManageChannelVisible(): Boolean =
        permissions?.canEditChannelName() == true &&
            permissions?.canAddMember() == true &&
            channel?.isWorkplaceConversation()?.not() == true

    /**
     * Exactly one of manage and view-members is visible at any time.
     */
    fun isViewMembersVisible(): Boolean = !isManageChannelVisible()

    fun leaveChannel() {
        // The modal is closed first; the leave request is made only if a conversation is known.
        dismissModal()
        channel?.let { channelRepository.leaveConversation(it) }
    }

    fun dismissModal(): Unit? {
        val state = state
        if (state is ChannelDetailDataState) {
            updateState(state.copy(modalState = null))
            return Unit
        }
        return null
    }

    suspend fun getConversationTitle(): String = messageRepository.conversationTitle(id)

    /**
     * Zero until participantCountFlow has emitted.
     */
    fun getConversationSubtitle(): Int = participantCount

    /**
     * Checks in order: a link matching the environment's document URL pattern (case-insensitive)
     * opens in-app, then any link an installed app can handle is launched, otherwise false means
     * not handled. A null package manager counts as not resolving.
     */
    fun onLinkClicked(href: String, context: Context): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(href))
        val packageManager: PackageManager? = context.packageManager
        val intentResolves = packageManager?.let { intent.resolveActivity(it) != null } == true
        val urlPattern = getUrlPatternForEnvironment(apiEnvironment)

        return when {
            href.contains(urlPattern, true) -> {
                documentLogger("siteDetail", href)
                view?.render(DocumentLoadingState)
                // The method already returned true; the fetch result is shown later on the main
                // context as the document or an error.
                scope.launch {
                    val documentResult = runCatching {
                        documentsRepository.getDocumentForDisplay(href, true)
                    }

                    documentResult.onFailure {
                        Timber.e(it, "Failed to get document")
                    }
                    if (documentResult.isSuccess) {
                        withContext(contextProvider.main) {
                            showDocument(documentResult.getOrThrow())
                        }
                    }
                    if (documentResult.isFailure) {
                        withContext(contextProvider.main) {
                            showDocumentError()
                        }
                    }
                }
                true
            }

            intentResolves -> {
                view?.render(LaunchIntentState(intent))
                true
            }

            else -> false
        }
    }

    fun revealMessageOptions(message: MessageWithParticipant, isText: Boolean) {
        // With the delete feature off, long-press options do nothing.
        if (featureRouter.isWorkChatDeleteEnabled()) {
            scope.launch { RevealMessageOptionsBlock(message = message, presenter = this@ChannelDetailPresenter, isText = isText).invoke(this) }
        }
    }

    /**
     * Admins may delete any message; managers their own or those of supervisors and employees;
     * employees and supervisors only their own; other roles none. Example: a manager on another
     * manager's message gets false. With no known author only the user's own messages qualify.
     */
    internal fun canDeleteMessage(participant: User?, isCurrentUser: Boolean): Boolean {
        return if (participant != null) {
            when (user.role) {
                User.Role.ADMIN -> true
                User.Role.MANAGER -> {
                    isCurrentUser ||
                        participant.role == User.Role.SUPERVISOR ||
                        participant.role == User.Role.EMPLOYEE
                }
                User.Role.EMPLOYEE, User.Role.SUPERVISOR -> {
                    isCurrentUser
                }
                else -> false
            }
        } else {
            isCurrentUser
        }
    }

    /**
     * Editing is always disallowed here, whatever the participant.
     */
    internal fun canEditMessage(participant: User?): Boolean =
        false

    fun deleteMessage(messageVM: MessageOptionsVM) {
        scope.launch {
            val deleteResult = kotlin.runCatching {
                // With no known conversation nothing is deleted and no error is shown. A null
                // message throws inside runCatching and ends in showDeleteError.
                channel?.id?.let {
                    messageRepository.deleteMessage(
                        it,
                        messageVM.messageWithParticipant.message!!.id,
                    )
                }
            }

            deleteResult.exceptionOrNull()?.let {
                withContext(contextProvider.main) { showDeleteError(it) }
            }
        }
    }

    fun isEmojiReactionsEnabled(): Boolean {
        return featureRouter.isWorkchatEmojiPickerEnabled()
    }

    fun isTypingIndicatorEnabled(): Boolean {
        return featureRouter.isTypingIndicatorEnabled()
    }

    /**
     * Runs only when typing indicators are on and the event is for this conversation. A null
     * identity is looked up as an empty id. Participants with non-numeric ids, the current user
     * and duplicates are skipped.
     */
    fun someoneStartedTyping(conversation: Conversation?, participant: Participant?) {
        scope.launch {
            if (!isTypingIndicatorEnabled()) return@launch
            val conversationSid = conversation?.sid ?: return@launch
            if (conversationSid != id) return@launch

            val idString = participant?.identity ?: ""
            val startedTypingParticipant = participantRepository.getParticipantById(idString)
            startedTypingParticipant?.let {
                val newList = typingParticipantsList.value ?: ArrayList()
                it.id?.toLongOrNull()?.let { id ->
                    if (id != user.id && !newList.contains(element = startedTypingParticipant)) {
                        newList.add(startedTypingParticipant)
                        // postValue lets the update come from a background context.
                        typingParticipantsList.postValue(newList)
                    }
                }
            }
        }
    }

    /**
     * Same guards as the start handler; the list is posted even if the participant was not in it.
     */
    fun someoneStoppedTyping(conversation: Conversation?, participant: Participant?) {
        scope.launch {
            if (!isTypingIndicatorEnabled()) return@launch
            val conversationSid = conversation?.sid ?: return@launch
            if (conversationSid != id) return@launch

            val idString = participant?.identity ?: ""
            val stoppedTypingParticipant = participantRepository.getParticipantById(idString)
            stoppedTypingParticipant?.let {
                val newList = typingParticipantsList.value ?: ArrayList()
                newList.remove(element = stoppedTypingParticipant)
                typingParticipantsList.postValue(newList)
            }
        }
    }

    fun clearTypingList() {
        // setValue must run on the main thread, unlike the postValue calls elsewhere.
        typingParticipantsList.value = ArrayList()
    }

    /**
     * Posting the same list makes observers receive it again without a change.
     */
    fun forceEmitTypingList() {
        typingParticipantsList.postValue(
            typingParticipantsList.value,
        ) // force trigger
    }

    fun emojiPicked(emojiEvent: EmojiPickedEvent) {
        scope.launch { emojiPickedBlock(emojiEvent = emojiEvent) }
    }

    internal fun updateReactionMaskForMessage(
        messageId: String,
        emojiUnicode: String,
        wasReactionAdded: Boolean,
    ) {
        // Creates the inner map on first use; for example ("m1", "x", true) then ("m1", "x",
        // false) leaves m1 mapped to {x: false}.
        reactionMasks.getOrPut(messageId) { mutableMapOf() }[emojiUnicode] = wasReactionAdded
    }

    /**
     * Each call restarts a one-second timer per message, so taps at 0, 300 and 600 ms produce a
     * single flush at about 1600 ms.
     */
    internal fun debounceApiCall(messageId: String) {
        debounceJobs[messageId]?.cancel() // Cancel the previous job for the message if it exists
        debounceJobs[messageId] = scope.launch {
            delay(1000L) // 1 second
            emojiUpdateMap[messageId]?.let { reactionMap ->
                // using this pre assures that if local cache was dirtied during this call we
                // can avoid running it again
                reactionMap.filterValues { it }.forEach { emoji ->
                    try {
                        reactionMap[emoji.key] = false
                        messageRepository.updateReactionOnMessageApi(
                            messageId,
                            conversationId = id,
                            emoji = emoji.key,
                        )
                    } catch (e: Throwable) {
                        Timber.e(e, "Error encountered sending reaction to API")
                        // On failure the local reaction is reverted and the emoji's mask entry
                        // dropped, so later reconciliation does not reapply it.
                        messageRepository.updateReactionOnMessageLocal(
                            messageId,
                            emoji = emoji.key,
                            user.id,
                        )
                        reactionMasks[messageId]?.remove(emoji.key.getEmojiUnicode())
                    }
                }
                // The message entry is removed only when its inner map holds no emojis at all;
                // cleared flags still count as entries.
                if (reactionMap.isEmpty()) {
                    emojiUpdateMap.remove(messageId)
                }
            }
        }
    }

    fun reconcileReactions(reactionEvent: TwilioReactionEvent) {
        scope.launch { ReconcileReactionsBlock(reactionEvent, this@ChannelDetailPresenter).invoke(this) }
    }

    /**
     * For each Twilio reaction, a true mask adds the current user if absent and a false mask
     * removes them; emojis missing from the mask stay as they are. Reactions left with no users
     * are dropped, and mask emojis with no Twilio reaction are not added. Example: [{unicode:"a",
     * userIds:[5]}], user 5, mask {a:false} gives an empty array.
     */
    internal fun mergeTwilioAndLocalReactions(
        twilioReactions: JSONArray,
        reconciledMask: Map<String, Boolean>,
    ): JSONArray {
        val updatedReactions = JSONArray()
        for (i in 0 until twilioReactions.length()) {
            val reaction = twilioReactions.getJSONObject(i)
            val unicode = reaction.getString("unicode")
            var userIds = reaction.getJSONArray("userIds")
            if (reconciledMask[unicode] == true && !jsonArrayContains(userIds, user.id)) {
                // Adds to the userIds array taken from the input reaction, so the input is changed
                // too.
                userIds.put(user.id)
            } else if (reconciledMask[unicode] == false && jsonArrayContains(userIds, user.id)) {
                userIds = removeUserId(userIds, user.id)
            }
            if (userIds.length() > 0) {
                val updatedReaction = JSONObject().apply {
                    put("unicode", unicode)
                    put("userIds", userIds)
                }
                updatedReactions.put(updatedReaction)
            }
        }
        return updatedReactions
    }

    /**
     * Returns the first reaction with that unicode, or null when none matches.
     */
    internal fun findTwilioReactionForEmoji(emojiUnicode: String, reactions: JSONArray): JSONObject? {
        for (i in 0 until reactions.length()) {
            val reaction = reactions.getJSONObject(i)
            if (reaction.getString("unicode") == emojiUnicode) {
                return reaction
            }
        }
        return null
    }

    /**
     * Compares each element read as a long against the id.
     */
    internal fun jsonArrayContains(jsonArray: JSONArray, userId: Long): Boolean {
        for (i in 0 until jsonArray.length()) {
            if (jsonArray.getLong(i) == userId) {
                return true
            }
        }
        return false
    }

    /**
     * Builds a new array in the original order without every occurrence of the id; the input is
     * left as it was.
     */
    private fun removeUserId(userIds: JSONArray, userId: Long): JSONArray {
        val newUserIds = JSONArray()
        for (i in 0 until userIds.length()) {
            val currentId = userIds.getLong(i)
            if (currentId != userId) {
                newUserIds.put(userIds.getLong(i))
            }
        }
        return newUserIds
    }

    /**
     * Groups a conversation with its messages and optional participant pivots.
     */
    data class MessageData(
        val conversationVM: ConversationVM?,
        val messages: List<MessageWithParticipant>,
        val participants: List<ParticipantPivot>?,
    )
}

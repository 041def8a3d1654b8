/*
 * Drives a screen that either creates a new chat channel or edits an existing one, keeping the
 * form in a WorkchatChannelCreateUpdateDataState with name, participants, a changes flag and a
 * modal. attachView reads sid and permissions from the saved bundle. A non-null sid means editing,
 * so loadChannel fetches the conversation and its members; otherwise the create flow starts with
 * an empty participant list. View actions replace that state, and onCreateOrUpdateChannel sends it
 * to the channel repository. Channel-created and error events come from both RxBus2 and
 * SharedEventFlow and are rendered on whatever view is attached.
 */
package com.valnotix.wiw.workchat.newchannel

import android.annotation.SuppressLint
import android.os.Bundle
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.chat.ChannelCreatedEvent
import com.valnotix.wiw.chat.ChannelErrorEvent
import com.valnotix.wiw.chat.conversation.WorkchatChannelRepository
import com.valnotix.wiw.chat.participant.ParticipantRepository
import com.valnotix.wiw.chat.participant.ParticipantVM
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.WorkchatParticipantFilterRepository
import com.cynovio.core.model.User
import com.cynovio.core.model.chat.ParticipantPermissions
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import timber.log.Timber

class WorkchatChannelCreateUpdatePresenter(
    private val usersRepository: UsersRepository,
    private val participantRepository: ParticipantRepository,
    private val filtersRepository: WorkchatParticipantFilterRepository,
    private val channelRepository: WorkchatChannelRepository,
    private val currentUser: User,
    internal val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    /**
     * Id of the channel being edited, taken only from the saved bundle; null means create mode, as
     * isUpdating reports.
     */
    private var sid: String? = null
    /**
     * Read from the same bundle; canRemoveUsers consults it only for non-workplace channels, where
     * null gives false.
     */
    private var permissions: ParticipantPermissions? = null

    private var disposables = CompositeDisposable()

    /**
     * These subscriptions start at construction, before any view is attached; view?. drops events
     * that arrive while no view is present. They stay active until clearDisposables is called.
     */
    init {
        disposables.add(
            RxBus2.toObservable().filter {
                it is ChannelCreatedEvent
            }.map {
                it as ChannelCreatedEvent
            }.distinctUntilChanged().subscribe {
                Timber.v("WorkchatLifecycle: collected ChannelCreateEvent from RxBus2")
                view?.render(ChannelCreatedState(it.sid))
            }
        )

        disposables.add(
            RxBus2.toObservable()
                .filter { it is ChannelErrorEvent }
                .map { it as ChannelErrorEvent }
                .subscribe {
                    // The wrapped Throwable carries the event's error message, which may be null.
                    view?.render(
                        ViewState.ErrorState(
                            Throwable(it.error?.message)
                        )
                    )
                }

        )

    }

    @SuppressLint("MissingSuperCall")
    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        // With no bundle, sid and permissions keep whatever values they already hold.
        if (savedState != null) {
            sid = WorkchatChannelCreateUpdateFragmentArgs.fromBundle(savedState).sid
            permissions = WorkchatChannelCreateUpdateFragmentArgs.fromBundle(savedState).permissions
        }

        // If its state hasn't been loaded yet, fetch the channel (or start empty when creating).
        // Otherwise, just set state with the one we have loaded.
        if (state is ViewState.LoadingState.InitialLoadingState) {
            sid?.let { loadChannel(it) } ?: updateState(
                WorkchatChannelCreateUpdateDataState(participants = listOf())
            )
        } else {
            // The state already held is handed back to updateState instead of reloading the
            // channel.
            updateState(state)
        }

        // Each attachView call launches another collector in scope; collectLatest cancels an
        // unfinished render when a newer event arrives.
        scope.launch {
            SharedEventFlow.sharedEvents
                .filterIsInstance<ChannelCreatedEvent>()
                .collectLatest { event ->
                    withContext(contextProvider.main) {
                        view?.render(ChannelCreatedState(event.sid))
                    }
                }
        }
        // The members picked on the picker screen come back as an event and become this channel's participants.
        scope.launch { ParticipantsPickedFlow(SharedEventFlow.sharedEvents).collect { ParticipantsPickedHandler(this@WorkchatChannelCreateUpdatePresenter)(it) } }

    }

    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Shows action loading, then fetches the conversation and the full participant list off the
     * main thread. If the conversation is null, the state gets a null channel and no participants.
     * Failures are logged and rendered as ErrorState on the main context.
     */
    private fun loadChannel(sid: String, forceRefresh: Boolean = false) {
        view?.render(ViewState.LoadingState.ActionLoadingState)
        scope.launch {
            runCatching {
                val convo = channelRepository.getConversationBySid(sid)
                var allParticipants =
                    mutableListOf<ParticipantVM>()

                convo?.let {
                    allParticipants.addAll(participantRepository.getParticipants())
                    // Keep only the conversation's members, excluding the current user
                    allParticipants = allParticipants.filter {
                        convo.participants.map { it.id }.contains(it.id.toString()) &&
                                it.id != currentUser.id.toString()
                    }.sortedBy { it.id }
                        .toMutableList()
                }

                Pair(convo, allParticipants)
            }.onFailure {
                Timber.e(it, "Error fetching existing conversation")

                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(it))
                }
            }.onSuccess {
                withContext(contextProvider.main) {
                    updateState(
                        WorkchatChannelCreateUpdateDataState(
                            channel = it.first,
                            participants = it.second
                        )
                    )
                }

            }

        }
    }

    /**
     * Replaces the participants with the repository users whose id is in the given list, in
     * repository order. The result is dropped if the state is not a data state by then. On
     * failure, both onFailure blocks run: the first logs and the second renders the error.
     */
    internal fun loadUsers(participants: List<String>, forceRefresh: Boolean = false) {
        scope.launch {
            runCatching {
                participantRepository.getParticipants()
            }.onFailure {
                Timber.e(it, "Error fetching data for new workchat channel")
            }.onSuccess { users ->
                withContext(contextProvider.main) {
                    (state as? WorkchatChannelCreateUpdateDataState)?.let { state ->
                        updateState(
                            state.copy(participants = users.filter { participants.contains(it.id) })
                        )
                    }
                }
            }.onFailure {
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(it))
                }
            }
        }
    }

    /**
     * Returns the launched Job, or null without rendering anything when the state is not a data
     * state. A sid decides between update and create.
     */
    fun onCreateOrUpdateChannel(): Job? {
        return (state as? WorkchatChannelCreateUpdateDataState)?.let { state ->
            view?.render(ViewState.LoadingState.ActionLoadingState)
            scope.launch {
                if (isUpdating()) {
                    // A null channelName keeps the channel's current friendlyName. A null channel
                    // makes updatedConversation null, and no update call is made.
                    val updatedConversation = state.channel?.copy(
                        friendlyName = state.channelName ?: state.channel.friendlyName
                    )

                    updatedConversation?.let { _updatedConversation ->
                        runCatching {
                            channelRepository.updateConversation(
                                _updatedConversation,
                                state.participants
                            )
                        }.onFailure {
                            Timber.e(it)
                        }.onSuccess {
                            // Filters are cleared only after a successful update or create, in a
                            // coroutine of their own.
                            clearFilters()
                        }.onFailure {
                            withContext(contextProvider.main) {
                                view?.render(ViewState.ErrorState(it))
                            }
                        }
                    }
                } else {
                    runCatching {
                        createChannel(state.channelName)
                    }.onFailure {
                        Timber.e(it, "Error creating new channel.")
                    }.onSuccess {
                        clearFilters()
                    }.onFailure {
                        withContext(contextProvider.main) {
                            view?.render(ViewState.ErrorState(it))
                        }
                    }
                }
            }
        }

    }

    fun canRemoveUsers(): Boolean {
        val currentState = state as? WorkchatChannelCreateUpdateDataState
        currentState?.let {
            it.channel?.let { _channel ->
                if (!_channel.isWorkplaceConversation()) {
                    return permissions?.canRemoveMember() ?: false
                } else {
                    return _channel.isWorkplaceConversation().not()
                }
            } ?: kotlin.run {
                return true
            }
        }

        return false
    }

    /**
     * Unsaved changes raise the confirmation modal instead of closing. No changes, or no data
     * state, closes the screen directly.
     */
    fun onClose() =
        (state as? WorkchatChannelCreateUpdateDataState)?.let {
            if (it.changesMade) {
                updateState(
                    it.copy(modalState = ModalState.ChangesMadeModalState)
                )
            } else {
                view?.render(CloseScreenState)
            }
        } ?: view?.render(CloseScreenState)

    fun isUpdating(): Boolean {
        return sid != null
    }

    /**
     * Uses captureState rather than updateState. Typing back the loaded friendlyName leaves
     * channelName and changesMade as they already were.
     */
    fun onChannelNameChanged(name: String) =
        (state as? WorkchatChannelCreateUpdateDataState)?.let { state ->
            if (state.channel?.friendlyName != name) {
                captureState(
                    state.copy(
                        channelName = name,
                        changesMade = true
                    )
                )
            }
        }

    /**
     * Sets modalState to null through captureState, for example after the changes-made modal is
     * handled.
     */
    fun clearModal() =
        (state as? WorkchatChannelCreateUpdateDataState)?.let {
            captureState(
                it.copy(modalState = null)
            )
        }

    /**
     * Fire-and-forget; the caller cannot wait for the filters to be cleared.
     */
    fun clearFilters() {
        scope.launch {
            filtersRepository.clearFilters()
        }
    }

    /**
     * List minus removes only the first element equal to user, and marks the form as changed.
     */
    fun removeParticipant(user: ParticipantVM) =
        (state as? WorkchatChannelCreateUpdateDataState)?.let { state ->
            updateState(
                state.copy(
                    participants = state.participants - user,
                    changesMade = true
                )
            )
        }

    /**
     * Returns participant ids in their current order, or an empty list when the state is not a
     * data state.
     */
    fun getParticipants(): List<String> {
        (state as? WorkchatChannelCreateUpdateDataState)?.let {
            return mutableListOf<String>().also { mList ->
                it.participants.forEach {
                    mList.add(it.id)
                }
            }
        }

        return emptyList()
    }

    /**
     * Does nothing if the state is not a data state. A null sid from the repository renders
     * nothing here, so ChannelCreatedState is then left to the event collectors.
     */
    private suspend fun createChannel(name: String?) {
        val state = state as? WorkchatChannelCreateUpdateDataState ?: return

        val sid = channelRepository.createConversation(
            name,
            state.participants
        )

        if (sid != null) {
            withContext(contextProvider.main) {
                view?.render(ChannelCreatedState(sid))
            }
        }

        // Each successful create launches one more collector for created events, in addition to
        // the one started in attachView.
        scope.launch {
            SharedEventFlow.sharedEvents
                .filterIsInstance<ChannelCreatedEvent>()
                .distinctUntilChanged()
                .collectLatest { event ->
                    withContext(contextProvider.main) {
                        view?.render(ChannelCreatedState(event.sid))
                    }
                }
        }
    }
}

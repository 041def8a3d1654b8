/*
 * Backs a screen that either creates a Stream chat channel or edits an existing one. Edit mode is
 * chosen when the saved state carries a "channelId". All screen data goes out through the uiState
 * StateFlow, and one-time navigation goes out through navigationEvents. In edit mode the channel
 * and its first page of members load at construction, and later pages are appended by
 * loadMoreMembers. The user's member edits are kept as two id sets that record changes against the
 * fetched members. onUpdateChannel turns those sets, plus any name change, into separate server
 * calls. A shared pending list decides when the save is finished and whether to navigate.
 */
package com.valnotix.wiw.workchat

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.util.ChannelPayloadKeys
import com.valnotix.wiw.util.StreamChannelCapabilities
import com.valnotix.wiw.util.StreamChannelType
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.User as StreamChatUser
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.chat.android.models.querysort.QuerySortByField.Companion.ascByName
import io.getstream.result.Result
import io.getstream.result.call.await
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Built with the signed-in user, the account that supplies the team id and the channel id prefix,
 * the application used for string resources, and a SavedStateHandle that may contain "channelId".
 */
class StreamCreateUpdateChannelViewModel(
    val user: User,
    private val account: Account,
    private val application: CynoVioApplication,
    savedStateHandle: SavedStateHandle
): ViewModel() {

    /**
     * Lazy, so the manager is only created when a load or a save first runs.
     */
    private val streamChatManager by lazy { StreamChatManager() }

    private val _uiState = MutableStateFlow(StreamCreateUpdateChannelUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Has no replay and no buffer, so an event emitted while nothing is collecting is dropped
     * rather than delivered later.
     */
    private val _navigationEvents = MutableSharedFlow<CreateChannelNavigationEvent>()
    val navigationEvents = _navigationEvents.asSharedFlow()

    /**
     * Holds the server's member pages in order, with no local edits applied. Its size is the
     * offset for the next page.
     */
    private val _fetchedMembers = mutableListOf<StreamChatUser>()

    /**
     * Ids of members that came from the server and were removed on this screen. They are sent to
     * removeMembers on save and cleared only after that call succeeds.
     */
    private val _removedUserIds: MutableSet<String> = mutableSetOf()

    /**
     * Ids of users added on this screen that are not yet saved. They are sent to addMembers on
     * save and cleared only after that call succeeds.
     */
    private val _addedUserIds:MutableSet<String> = mutableSetOf()

    /**
     * Holds the name last loaded from or saved to the server. onUpdateChannel compares against it
     * to decide whether to rename. In create mode it stays at its initial value.
     */
    private var originalChannelName: String = ""

    /**
     * With a channel id, the screen starts in edit mode: it stores the id and the current user id,
     * then begins loading, and the capability flags wait for the server. Without one, it is create
     * mode and both kinds of edit are allowed straight away.
     */
    init {
        val channelId = savedStateHandle.get<String>("channelId")
        channelId?.let {
            _uiState.update { state ->
                state.copy(
                    currentUserId = user.id.toString(),
                    channelId = it
                )
            }
            // The same id string is later used as the "cid" filter in the channel query and passed
            // to client.channel.
            loadInitialMembers(channelId)
        } ?: _uiState.update { state ->
            state.copy(
                canUpdateChannelName = true,
                canUpdateChannelMembers = true
            )
        }
    }

    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

    fun onChannelNameChange(channelName: String) {
        // Typing a new name clears the "name taken" flag set by a failed uniqueness check.
        _uiState.update { it.copy(channelName = channelName, hasChannelNameError = false) }
    }

    /**
     * Keeps only users whose id is not already in the list. For example, with [a, b] shown and [b,
     * c] passed in, only c is appended and recorded in _addedUserIds.
     */
    fun addSelectedUsers(users: List<StreamChatUser>) {
        val currentList = _uiState.value.users
        val newUsers = users.filter { newUser ->
            currentList.none { it.id == newUser.id }
        }
        _addedUserIds.addAll(newUsers.map { it.id })
        _uiState.update { currentState ->
            currentState.copy(
                users = currentList + newUsers
            )
        }
    }

    fun removeSelectedUser(user: StreamChatUser) {
        val currentList = _uiState.value.users
        // Records the id for the member removal call on update, unless the user was only added
        // locally. The list itself drops the user by equality.
        if (!_addedUserIds.remove(user.id)) _removedUserIds.add(user.id)
        _uiState.update { currentState ->
            currentState.copy(
                users = currentList - user
            )
        }
    }

    /**
     * Checks that the name is unused, then creates a channel with a generated id. On success it
     * emits navigation to the new channel; any failure ends up in showError.
     */
    fun onCreateChannel() {
        _uiState.update { it.copy(isActionLoading = true) }
        val currentUser = streamChatManager.user
        // The current user's id is appended so the creator is always sent as a member, even though
        // they are not shown in the selection list.
        val finalUserIds = _uiState.value.users.map { it.id } + currentUser.id.toString()

        streamChatManager.getChatClient(
            onSuccess = { client ->
                viewModelScope.launch {
                    // If a channel with this exact name is found, the create stops and the name
                    // field shows an error instead.
                    val foundChannel = queryExistingChannelName(client)
                    if (foundChannel) {
                        _uiState.update { state ->
                            state.copy(hasChannelNameError = true, isActionLoading = false)
                        }
                        return@launch
                    }
                    val channelId = createChannelId()
                    client.createChannel(
                        channelType = StreamChannelType.CHAT.value,
                        channelId = channelId,
                        memberIds = finalUserIds,
                        extraData = getCreateUpdateChannelPayload()
                    ).enqueue { result ->
                        when (result) {
                            is Result.Success -> {
                                val createdChannel = result.value
                                _uiState.update { state -> state.copy(isActionLoading = false) }
                                // The enqueue callback is not a coroutine, so a new launch is
                                // needed to call the suspending emit.
                                viewModelScope.launch {
                                    _navigationEvents.emit(
                                        CreateChannelNavigationEvent.ToChannelDetail(
                                            channelId = createdChannel.getChannelId()
                                        )
                                    )
                                }
                            }

                            is Result.Failure -> {
                                // showError also resets isActionLoading, so the action button is
                                // usable again.
                                showError(result.value.message)
                            }
                        }
                    }
                }
            },
            onError = {
                showError(it.message.toString())
            }
        )
    }

    /**
     * Fetches the channel by its cid, limited to one result. It copies the name and the user's own
     * capabilities into the state, then loads the first member page. An empty result is shown as
     * the generic server error.
     */
    private fun loadInitialMembers(channelId: String) {
        _uiState.update { it.copy(isInitialLoading = true, error = null) }
        streamChatManager.getChatClient(
            onSuccess = { client ->
                val filter = Filters.eq("cid", channelId)
                val request = QueryChannelsRequest(
                    filter = filter,
                    offset = 0,
                    limit = 1
                )
                client.queryChannels(request).enqueue { result ->
                    when (result) {
                        is Result.Success -> {
                            if (result.value.isNotEmpty()) {
                                val channel = result.value.first()
                                val ownCapabilities = channel.ownCapabilities

                                // This becomes the baseline that a later save compares against to
                                // decide whether to send a rename.
                                originalChannelName = channel.name
                                // Both flags come from the channel's ownCapabilities for the
                                // current user. They decide which parts of the form can be edited.
                                val canUpdateChannel = ownCapabilities
                                    .contains(StreamChannelCapabilities.UPDATE_CHANNEL.value)
                                val canUpdateChannelMember = ownCapabilities
                                    .contains(StreamChannelCapabilities.UPDATE_CHANNEL_MEMBERS.value)

                                _uiState.update { state ->
                                    state.copy(
                                        channelName = originalChannelName,
                                        canUpdateChannelName = canUpdateChannel,
                                        canUpdateChannelMembers = canUpdateChannelMember
                                    )
                                }

                                // The first page always starts at offset 0. Clearing
                                // _fetchedMembers first stops a repeated load from duplicating
                                // members.
                                loadMembersPage(
                                    channelId,
                                    0,
                                    onSuccess = { members, moreMembers ->
                                        _fetchedMembers.clear()
                                        _fetchedMembers.addAll(members)
                                        _uiState.update { state ->
                                            state.copy(
                                                users = _fetchedMembers.toList(),
                                                isInitialLoading = false,
                                                hasMore = moreMembers,
                                                error = null
                                            )
                                        }
                                    },
                                    onError = { message ->
                                        _uiState.update { it.copy(isInitialLoading = false, error = message) }
                                    }
                                )

                            } else {
                                _uiState.update { state ->
                                    state.copy(
                                        isInitialLoading = false,
                                        error = application.getString(R.string.error_server)
                                    )
                                }
                            }
                        }

                        is Result.Failure -> {
                            // A failed query ends loading and shows the client's error message.
                            _uiState.update { it.copy(isInitialLoading = false, error = result.value.message) }
                        }
                    }
                }
            },
            onError = { error ->
                _uiState.update { it.copy(isInitialLoading = false, error = error.message) }
            }
        )
    }

    /**
     * Single place that ends the action spinner and shows a message.
     */
    private fun showError(message: String?) {
        _uiState.update { state ->
            state.copy(isActionLoading = false, error = message)
        }
    }

    /**
     * Loads the next member page and merges it with local edits. The lambda's first parameter is
     * the new page of members, not the UI state.
     */
    fun loadMoreMembers() {
        val currentState = _uiState.value
        // Skips the call while a page is already loading or the last page came back short, so
        // requests never overlap.
        if (currentState.isPaginating || !currentState.hasMore) return
        // In create mode there is no channel id, so there is nothing to page.
        val channelId = currentState.channelId ?: return

        _uiState.update { it.copy(isPaginating = true, error = null) }
        // The offset counts every fetched member, including removed ones. For example, after one
        // full page of 100 the next request uses offset 100.
        loadMembersPage(channelId, _fetchedMembers.size,
            onSuccess = { currentState, moreMembers ->
                _fetchedMembers.addAll(currentState)
                _uiState.update {
                    // Rebuilds the list as fetched members minus removed ids, plus the locally
                    // added users. distinctBy keeps the first copy, so the server's user object
                    // wins when the same id is in both.
                    it.copy(
                        users = (_fetchedMembers.filter { member -> member.id !in _removedUserIds } +
                            it.users.filter { added -> added.id in _addedUserIds })
                            .distinctBy { member -> member.id },
                        isPaginating = false,
                        hasMore = moreMembers,
                        error = null
                    )
                }
            },
            onError = { message ->
                _uiState.update {
                    it.copy(
                        isPaginating = false,
                        error = message
                    )
                }
            }
        )
    }

    /**
     * Saves the edits as up to three independent server calls: rename, remove members and add
     * members. Each callback removes its own tag from pendingOperations and then calls
     * checkAllOperationsComplete. Only the call that leaves the list empty finishes the save. For
     * example, with a rename and removals pending, the list is [UPDATE_NAME, REMOVE_MEMBERS], and
     * only the second callback to run triggers navigation or the error.
     */
    fun onUpdateChannel() {
        // Only edit mode has a channel id, so in create mode this does nothing.
        val channelId = _uiState.value.channelId ?: return
        val updatedChannelName = _uiState.value.channelName != originalChannelName

        _uiState.update { it.copy(isActionLoading = true) }

        streamChatManager.getChatClient(
            onSuccess = { client ->
                viewModelScope.launch {
                    // Uses the channel id from saved state to get a client for that channel.
                    val channelClient = client.channel(channelId)

                    // Track all operations
                    val pendingOperations = mutableListOf<String>()
                    val operationErrors = mutableListOf<String>()

                    // Update channel name if changed
                    if (updatedChannelName) {
                        // The uniqueness check runs only when the name changed, so saving member
                        // edits alone never fails on the name.
                        val nameTaken = queryExistingChannelName(client)
                        if (nameTaken) {
                            _uiState.update { it.copy(hasChannelNameError = true, isActionLoading = false) }
                            return@launch
                        }

                        // The tag is added before the request is queued, so the callback always
                        // finds its own tag to remove.
                        pendingOperations.add("UPDATE_NAME")
                        // Sends the full create payload, so the team and normalized name are
                        // rewritten along with the display name.
                        channelClient.update(
                            extraData = getCreateUpdateChannelPayload()
                        ).enqueue { result ->
                            pendingOperations.remove("UPDATE_NAME")
                            when (result) {
                                is Result.Success -> {
                                    // Channel name updated
                                    originalChannelName = result.value.name
                                }
                                is Result.Failure -> {
                                    operationErrors.add(result.value.message)
                                }
                            }
                            checkAllOperationsComplete(pendingOperations, operationErrors, channelId)
                        }
                    }

                    // Remove members if any
                    if (_removedUserIds.isNotEmpty()) {
                        pendingOperations.add("REMOVE_MEMBERS")
                        channelClient.removeMembers(_removedUserIds.toList()).enqueue { result ->
                            pendingOperations.remove("REMOVE_MEMBERS")
                            when (result) {
                                is Result.Success -> {
                                    // All members removed successfully
                                    _removedUserIds.clear()
                                }
                                is Result.Failure -> {
                                    operationErrors.add(result.value.message)
                                }
                            }
                            checkAllOperationsComplete(pendingOperations, operationErrors, channelId)
                        }
                    }

                    // Add members if any
                    if (_addedUserIds.isNotEmpty()) {
                        pendingOperations.add("ADD_MEMBERS")
                        channelClient.addMembers(_addedUserIds.toList()).enqueue { result ->
                            pendingOperations.remove("ADD_MEMBERS")
                            when (result) {
                                is Result.Success -> {
                                    // All members added successfully
                                    _addedUserIds.clear()
                                }
                                is Result.Failure -> {
                                    operationErrors.add(result.value.message)
                                }
                            }
                            checkAllOperationsComplete(pendingOperations, operationErrors, channelId)
                        }
                    }

                    // If no operations were needed, complete immediately
                    if (pendingOperations.isEmpty()) {
                        // When nothing changed, this call sees empty lists and navigates straight
                        // away.
                        checkAllOperationsComplete(pendingOperations, operationErrors, channelId)
                    }
                }
            },
            onError = {
                showError(it.message.toString())
            }
        )
    }

    /**
     * Does nothing until every queued call has reported back. When the list is empty it ends
     * loading, then navigates if there were no errors. Otherwise only the first collected message
     * is shown.
     */
    private fun checkAllOperationsComplete(
        pendingOperations: List<String>,
        operationErrors: List<String>,
        channelId: String
    ) {
        if (pendingOperations.isEmpty()) {
            _uiState.update { it.copy(isActionLoading = false) }
            // Navigate to channel detail
            if (operationErrors.isEmpty()) {
                viewModelScope.launch {
                    _navigationEvents.emit(
                        CreateChannelNavigationEvent.ToChannelDetail(channelId)
                    )
                }
            } else {
                // Show errors
                showError(operationErrors.first())
            }
        }
    }

    /**
     * Looks for any channel whose name exactly equals the current input, fetching at most one. A
     * failed query counts as "not taken", so a network error does not block create or rename.
     */
    private suspend fun queryExistingChannelName(client: ChatClient): Boolean {
        val filter = Filters.eq("name", _uiState.value.channelName)
        val request = QueryChannelsRequest(
            filter = filter,
            offset = 0,
            limit = 1
        )

        val existingChannelResult = client.queryChannels(request).await()

        return when (existingChannelResult) {
            is Result.Success -> {
                val existingChannels = existingChannelResult.value
                if (existingChannels.isNotEmpty()) {
                    true // Channel name is taken
                } else {
                    false // continue to create the channel
                }
            }
            is Result.Failure -> {
                false
            }
        }
    }


    /**
     * The account id plus a random UUID. For example, account 42 gives "42-" followed by a fresh
     * UUID.
     */
    private fun createChannelId() = "${account.id}-${UUID.randomUUID()}"

    /**
     * Channel data sent on both create and update: team, display name, and a normalized name
     * scoped to the account.
     */
    private fun getCreateUpdateChannelPayload() = mapOf(
        ChannelPayloadKeys.TEAM.value to account.id.toString(),
        ChannelPayloadKeys.NAME.value to _uiState.value.channelName,
        ChannelPayloadKeys.NORMALIZED_NAME.value to getNormalizedChannelName(_uiState.value.channelName)
    )

    private fun getEditChannelPayload() = mapOf(
        ChannelPayloadKeys.NAME.value to _uiState.value.channelName
    )

    /**
     * Lowercases the name, turns each run of whitespace into one dash, trims dashes at the ends,
     * and prefixes the account id. For example, account 42 and "  Night Shift  " become
     * "-night-shift-", then "night-shift", then "42-night-shift".
     */
    private fun getNormalizedChannelName(name: String) =
        "${account.id}-${
            name
                .lowercase()
                .replace(Regex("\\s+"), "-").trim('-')
        }"

    /**
     * Queries one page of members sorted by name in ascending order and returns their users. It
     * reports whether another page may exist. Both success and failure are delivered through the
     * callbacks, never through return values.
     */
    private fun loadMembersPage(
        channelId: String,
        offset: Int,
        limit: Int = 100,
        onSuccess: (List<StreamChatUser>, Boolean) -> Unit,
        onError: (String) -> Unit
    ) {
        viewModelScope.launch {
            try {
                streamChatManager.getChatClient(
                    onSuccess = { client ->
                        client.channel(channelId).queryMembers(
                            offset = offset,
                            limit = limit,
                            filter = Filters.neutral(),
                            sort = QuerySortByField<io.getstream.chat.android.models.Member>().ascByName("name")
                        ).enqueue { result ->
                            when (result) {
                                is Result.Success -> {
                                    val members = result.value.map { it.user }
                                    // A full page is taken to mean more may follow. For example,
                                    // with 100 members in total, the first page returns 100 and
                                    // reports true. The next call returns 0 and reports false.
                                    val hasMore = members.size == limit
                                    onSuccess(members, hasMore)
                                }

                                is Result.Failure -> {
                                    onError(result.value.message)
                                }
                            }
                        }
                    },
                    onError = { error ->
                        onError(error.message ?: "Failed to get chat client")
                    }
                )
            } catch (e: Exception) {
                // If the exception has no message, the generic server error string is shown
                // instead.
                onError(e.message ?: application.getString(R.string.error_server))
            }
        }
    }
}

/*
 * Backs a member-picker screen for chat: it pages through users from the Stream chat client,
 * filtered by the typed search text and participant filters, and holds selection, loading and
 * error flags in one UI state flow. loadUsers and loadMoreUsers both go through getUsersData,
 * which obtains a client, queries a page and hands the result to handleUsersResult before their
 * callbacks update the state. currentJob, loadedUsersOffset and usersRequestId are shared by every
 * load and decide whether a query starts, where it starts and whether its answer is used. Creating
 * a direct-message channel uses the current selection and, on success, emits a navigation event.
 */
package com.valnotix.wiw.workchat

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.util.ChannelPayloadKeys
import com.valnotix.wiw.util.StreamChannelType
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.ParticipantFilters
import com.cynovio.core.model.Account
import io.getstream.chat.android.client.api.models.QueryUsersRequest
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.result.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StreamSelectMembersViewModel(
    private val account: Account,
    private val application: CynoVioApplication,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Coroutine of the latest user query. getUsersData will not start another while it is active,
     * so loadUsers and onFilterUsers cancel it first.
     */
    private var currentJob: Job? = null
    /**
     * Counts every user the server returned, including ones dropped by filtering, so the next page
     * begins after them. For example, a first page of 100 with 3 excluded users still moves the
     * offset to 100.
     */
    private var loadedUsersOffset: Int = 0
    /**
     * Raised for each query. A reply is used only if its id is still the latest, so answers from
     * superseded queries are ignored.
     */
    private var usersRequestId: Int = 0
    private val streamChatManager by lazy { StreamChatManager() }

    /**
     * Pending debounced search load, replaced on each non-empty keystroke.
     */
    private val  searchJob = MutableStateFlow<Job?>(null)

    /**
     * A required saved-state argument; if it is absent, construction throws.
     */
    private val isDirectMessageSelected: Boolean = savedStateHandle["isDirectMessageSelected"]
        ?: throw IllegalArgumentException("isDirectMessageSelected is required")
    private val _uiState = MutableStateFlow(
        StreamSelectMembersUiState(
            isDirectMessage = isDirectMessageSelected
        )
    )
    val uiState: StateFlow<StreamSelectMembersUiState> = _uiState.asStateFlow()

    // Navigation events
    private val _navigationEvents = MutableSharedFlow<UiNavigationEvent>()
    val navigationEvents: SharedFlow<UiNavigationEvent> = _navigationEvents.asSharedFlow()

    /**
     * IDs removed from every query result that arrives after excludeSelectedUsers sets them;
     * results already shown are not refiltered.
     */
    private val excludedUserIds = MutableStateFlow<Set<String>>(emptySet())

    // Tracks all users fetched across pagination
    private val _fetchedUsers = MutableStateFlow<List<User>>(emptyList())
    val fetchedUsers: StateFlow<List<User>> = _fetchedUsers.asStateFlow()

    fun loadUsers() {
        _uiState.update {
            it.copy(
                isInitialLoading = true,
                isPaginating = false,
                error = null,
            )
        }
        // A fresh load replaces any running load and starts from the first page again
        loadedUsersOffset = 0
        // Cancelling makes the job inactive, so the isActive guard in getUsersData lets the fresh
        // query through.
        currentJob?.cancel()
        getUsersData(
            onSuccess = { users, isNextPageAvailable ->
                _uiState.update { currentState ->
                    currentState.copy(
                        users = users,
                        isInitialLoading = false,
                        hasMore = isNextPageAvailable,
                        error = null,
                    )
                }
            },
            onError = { errorMessage ->
                _uiState.update { currentState ->
                    currentState.copy(
                        isInitialLoading = false,
                        error = errorMessage
                    )
                }
            }
        )
    }


    fun clearError() {
        _uiState.update { currentState ->
            currentState.copy(error = null)
        }
    }

    fun clearFilters(){
        _uiState.update {
            it.copy(filters = null)
        }
    }

    fun loadMoreUsers() {
        val currentState = _uiState.value
        // Skips the request while a page is loading, when the last page came back short, or while
        // any query job runs.
        if (currentState.isPaginating || !currentState.hasMore || currentJob?.isActive == true) {
            return
        }

        _uiState.update {
            it.copy(
                isPaginating = true,
                error = null,
            )
        }

        getUsersData(
            offset = loadedUsersOffset,
            onSuccess = { newUsers, isNextPageAvailable ->
                val existingUsersMap = currentState.users.associateBy { it.id }
                val newUsersMap = newUsers.associateBy { it.id }
                val combinedUsersMap = existingUsersMap + newUsersMap
                val combinedUsers = combinedUsersMap.values.toList()

                _uiState.update {
                    it.copy(
                        users = combinedUsers,
                        isPaginating = false,
                        hasMore = isNextPageAvailable,
                        error = null,
                    )
                }
            },
            onError = { errorMessage ->
                _uiState.update {
                    it.copy(
                        isPaginating = false,
                        error = errorMessage,
                    )
                }
            }
        )
    }

    fun onCreateDirectMessageChannel() {
        _uiState.update {
            it.copy(isActionLoading = true)
        }
        // The current user's id is added so the creator is always a channel member.
        val selectedUserIds = streamChatManager.user.id.toString()
        val ids = uiState.value.selectedUserIds
        val newIds = ids + selectedUserIds
        streamChatManager.streamChatClient
            .createChannel(
                StreamChannelType.DIRECT_MESSAGE.value,
                "",
                newIds,
                mapOf(ChannelPayloadKeys.TEAM.value to account.id.toString())
            ).enqueue { result ->
                when (result) {
                    is Result.Success -> {
                        val channel = result.value
                        _uiState.update {
                            it.copy(isActionLoading = false)
                        }
                        // emit suspends and this callback is not in a coroutine. The flow has no
                        // replay, so the event waits until a collector is present.
                        viewModelScope.launch {
                            _navigationEvents.emit(
                                UiNavigationEvent.ToChannelDetail(channel.getChannelId())
                            )
                        }
                    }

                    is Result.Failure -> {
                        _uiState.update {
                            it.copy(
                                isActionLoading = false,
                                error = result.value.message,
                            )
                        }
                    }
                }
            }

    }

    fun onDeselectAll() {
        _uiState.update { it.deselectAll() }
    }

    fun onFilterUsers(filters: ParticipantFilters) {
        // Filters are stored before loadUsers runs because getUsersData reads the state once when
        // it starts.
        currentJob?.cancel()
        _uiState.update {
            it.copy(
                filters = filters
            )
        }
        loadUsers()
    }

    fun onSearch(query: String) {
        _uiState.update {
            it.copy(
                searchQuery = query
            )
        }
        // Debounce: each non-empty keystroke cancels the pending load and waits 300 ms, so typing
        // "ab" quickly triggers one query for "ab".
        if (query.isNotEmpty()) {
            searchJob.value?.cancel()

            searchJob.value =
                viewModelScope.launch {
                    delay(300)
                    loadUsers()
                }
        } else {
            // An empty query reloads at once with no delay, so the unfiltered list returns.
            searchJob.value?.cancel()
            loadUsers()
        }
    }

    fun onSelectAll() {
        _uiState.update { it.selectAll() }
    }

    fun onUserClicked(user: User) {
        _uiState.update { it.toggleUser(user) }
    }

    // Combines the search query and the location/position filters into one Stream filter
    private fun getFilters(currentState: StreamSelectMembersUiState): FilterObject {
        val searchQuery = currentState.searchQuery
        val filters = currentState.filters
        val filterList = mutableListOf<FilterObject>()
        if (searchQuery.isNotEmpty()) {
            filterList.add(Filters.autocomplete("name", searchQuery))
        }
        // Values within one category are OR-ed, and the categories are AND-ed together below. For
        // example, query "jo", locations [1, 2] and positions [5] give and(autocomplete name "jo",
        // or(locations 1, locations 2), positions 5).
        filters?.locations?.takeIf { it.isNotEmpty() }?.let { locations ->
            val locationFilters = locations.map { Filters.contains("locations", it.toString()) }
            filterList.add(
                if (locationFilters.size == 1) {
                    locationFilters.first()
                } else {
                    Filters.or(*locationFilters.toTypedArray())
                }
            )
        }
        filters?.positions?.takeIf { it.isNotEmpty() }?.let { positions ->
            val positionFilters = positions.map { Filters.contains("positions", it.toString()) }
            filterList.add(
                if (positionFilters.size == 1) {
                    positionFilters.first()
                } else {
                    Filters.or(*positionFilters.toTypedArray())
                }
            )
        }
        return when {
            // With no criteria, the neutral filter matches all users.
            filterList.isEmpty() -> Filters.neutral()
            filterList.size == 1 -> filterList[0]
            else -> Filters.and(*filterList.toTypedArray())
        }
    }

    private fun getUsersData(
        offset: Int = 0,
        limit: Int = 100,
        onSuccess: (List<User>, Boolean) -> Unit,
        onError: (String) -> Unit
    ) {
        // Returns without calling either callback, so callers must not rely on a callback to clear
        // their loading flag in this case.
        if (currentJob?.isActive == true) {
            return
        }
        // The state is captured now, so the filters and search text in force at call time define
        // the whole query.
        val uiState = _uiState.value
        val requestId = ++usersRequestId
        currentJob = viewModelScope.launch {
            try {
                streamChatManager.getChatClient(
                    onSuccess = { client ->
                        val sort = QuerySortByField
                            .ascByName<User>("name")
                        val filters = getFilters(uiState)
                        val request = QueryUsersRequest(
                            filter = filters,
                            offset = offset,
                            limit = limit,
                            querySort = sort,

                            )
                        client.queryUsers(request).enqueue { result ->
                            if (requestId == usersRequestId) {
                                handleUsersResult(client,result, limit, onSuccess, onError)
                            }
                        }
                    },
                    onError = {
                        onError(it.message ?: "Failed to get chat client")
                    }
                )
            } catch (e: Exception) {
                // Catches only exceptions thrown while the query is being set up inside the
                // coroutine. It falls back to a string resource when the exception has no message.
                onError(e.message ?: application.getString(R.string.error_server))
            }
        }
    }

    private fun handleUsersResult(
        client: io.getstream.chat.android.client.ChatClient,
        result: Result<List<User>>,
        limit: Int,
        onSuccess: (List<User>, Boolean) -> Unit,
        onError: (String) -> Unit
    ) {
        when (result) {
            is Result.Success -> {
                val excludedIds = excludedUserIds.value // Get current excluded IDs
                // The signed-in user is always removed from the results, along with the excluded
                // IDs.
                val currentClientId = client.getCurrentUser()?.id

                // Filter the incoming list directly
                val filteredUsers = result.value.filter { user ->
                    user.id != currentClientId && user.id !in excludedIds
                }

                // Update loaded offset based on the number received from the server
                loadedUsersOffset += result.value.size

                // Determine if more pages are available based on the *original* count received
                val isNextPageAvailable = result.value.size == limit

                // Only users that pass the filter reach the accumulated list and the caller.
                addFetchedUsers(filteredUsers)
                onSuccess(filteredUsers, isNextPageAvailable)
            }

            is Result.Failure -> {
                onError(result.value.message)
            }
        }
    }

    fun excludeSelectedUsers(users: List<User>) {
        // Replaces the previous exclusion set instead of adding to it.
        excludedUserIds.value = users.map { it.id }.toSet()
    }

    fun addFetchedUsers(users: List<User>) {
        val currentFetched = _fetchedUsers.value
        // Skips users whose id is already stored, so repeat pages and reloads do not duplicate
        // entries. Duplicates within the incoming list itself are not checked.
        val newUniqueUsers = users.filter { newUser ->
            // Ensure we only add users that aren't already in the list
            currentFetched.none { existingUser -> existingUser.id == newUser.id }
        }
        // Append the new unique users to the existing list
        _fetchedUsers.value = currentFetched + newUniqueUsers
    }
}

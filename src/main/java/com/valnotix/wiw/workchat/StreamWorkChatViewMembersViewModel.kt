/*
 * Loads a channel's members in pages of 100, sorted by name, and publishes them with the loading,
 * paging and error flags as one state flow. The first page is requested at construction.
 * loadMoreMembers asks for the next page only when no load is running and the last page was full.
 * Each page's offset is the number of users already held. Success and failure both clear the
 * loading flags, so another page can then be asked for.
 */
package com.valnotix.wiw.workchat

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Lists the members of the channel named by the "channelId" argument, a page at a time.
 */
class StreamWorkChatViewMembersViewModel(
    private val application: CynoVioApplication,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * A StreamChatManager is made here by its constructor, on first use, which is the first
     * loadPage call from init.
     */
    private val streamChatManager by lazy { StreamChatManager() }

    /**
     * Read once from the navigation arguments; a missing "channelId" makes construction fail
     * before any query runs.
     */
    private val channelId: String = StreamWorkChatViewMembersFragmentArgs.fromSavedStateHandle(savedStateHandle).channelId

    /**
     * Starting with isInitialLoading true keeps loadMoreMembers from starting a second request
     * while the first page is still loading.
     */
    private val _uiState = MutableStateFlow(StreamWorkChatViewMembersUiState(isInitialLoading = true))
    val uiState = _uiState.asStateFlow()

    init {
        loadPage()
    }

    fun loadMoreMembers() {
        val state = _uiState.value
        // Each guard prevents a duplicate or pointless request: no new page while the first is
        // loading, none while a page is already in flight, and none once a short page has shown
        // the list is complete.
        if (state.isInitialLoading || state.isPaginating || !state.hasMore) return
        _uiState.update { it.copy(isPaginating = true) }
        loadPage()
    }

    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

    private fun loadPage() {
        // The offset is read from the current user count when the query is built, so pages follow
        // one another: after two full pages of 100 the next query asks from offset 200.
        streamChatManager.getChatClient(
            onSuccess = { client ->
                client.channel(channelId).queryMembers(
                    offset = _uiState.value.users.size,
                    limit = PAGE_SIZE,
                    filter = Filters.neutral(),
                    sort = QuerySortByField.ascByName<Member>("name")
                ).enqueue { result ->
                    when (result) {
                        is Result.Success -> _uiState.update {
                            // A page shorter than PAGE_SIZE ends paging. For example, 100 results
                            // keep hasMore true, but 37 set it false. A list that is exactly a
                            // multiple of 100 therefore costs one extra query, which returns
                            // empty.
                            it.copy(
                                users = it.users + result.value.map { member -> member.user },
                                isInitialLoading = false,
                                isPaginating = false,
                                hasMore = result.value.size == PAGE_SIZE
                            )
                        }
                        is Result.Failure -> showError(result.value.message)
                    }
                }
            },
            onError = { showError(it.message) }
        )
    }

    /**
     * Clears both loading flags so the screen stops its spinners; hasMore is left as it was, so
     * loadMoreMembers may try again. A null message falls back to the app's generic server error
     * string.
     */
    private fun showError(message: String?) {
        _uiState.update {
            it.copy(
                isInitialLoading = false,
                isPaginating = false,
                error = message ?: application.getString(R.string.error_server)
            )
        }
    }

    companion object {
        private const val PAGE_SIZE = 100
    }
}

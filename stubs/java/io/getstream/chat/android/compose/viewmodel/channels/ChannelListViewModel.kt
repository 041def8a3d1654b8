// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.compose.viewmodel.channels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.chat.android.models.querysort.QuerySorter
import io.getstream.result.Result
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** The channels the filter picks, re-read whenever the service's channels change; null while none were read. */
class ChannelListViewModel(
    private val chatClient: ChatClient,
    private val filters: FilterObject,
    private val sort: QuerySorter<Channel>,
) : ViewModel() {
    /**
     * All matching channels come from one unpaged query, and a failed query yields an empty list;
     * the library's view model loads channels page by page.
     */
    val channels: StateFlow<List<Channel>?> = combine(ChatClient.channels, chatClient.currentUser) { _, _ ->
        when (val result = chatClient.queryChannels(QueryChannelsRequest(filters, 0, Int.MAX_VALUE, sort)).execute()) {
            is Result.Success -> result.value
            is Result.Failure -> emptyList()
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
}

class ChannelViewModelFactory(
    private val chatClient: ChatClient = ChatClient.instance(),
    private val filters: FilterObject,
    private val sort: QuerySorter<Channel> = QuerySortByField(),
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ChannelListViewModel(chatClient, filters, sort) as T
}

/*
 * Drives the chat channel list. On the first attach it asks the chat manager for a client and
 * turns the outcome into a data or error state, while later attaches re-render the state already
 * held. It also exposes a channel view-model factory, a formatter for last-message times, and a
 * call that clears participant filters on the presenter's scope.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.chat.LastMessageTimeFormat
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.WorkchatParticipantFilterRepository
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableComposableView
import com.cynovio.core.util.ui.RenderableComposableViewPresenter
import com.cynovio.core.util.ui.ViewState
import io.getstream.chat.android.compose.viewmodel.channels.ChannelViewModelFactory
import io.getstream.chat.android.models.Filters
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

@OpenForTesting
class StreamChannelListPresenter(private val currentUser: User,
                                 private val app: CynoVioApplication,
                                 private val filterRepository: WorkchatParticipantFilterRepository,
                                 contextProvider: CoroutineContextProvider
                                 ) : RenderableComposableViewPresenter(contextProvider) {

    /**
     * Built on first access. The filter keeps channels whose members include the current user's id
     * as a string, and CustomChannelSorter orders them.
     */
    val factory by lazy {
        val mainFilter = Filters.and(
            Filters.`in`("members", listOf(currentUser.id.toString()))
        )

        ChannelViewModelFactory(
            filters = mainFilter,
            sort = CustomChannelSorter()
        )
    }
    val streamChatManager by lazy { StreamChatManager() }

    override fun attachView(view: RenderableComposableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        // Only the initial loading state starts a fetch. Any other state, such as one held by a
        // retained presenter, is pushed to the view again.
        when (state) {
            is ViewState.LoadingState.InitialLoadingState -> getChannelsList()
            else -> updateState(state)
        }
    }

    /**
     * Success yields a data state with true. Failure yields false together with an error state
     * that carries the callback's value.
     */
    private fun getChannelsList() {
        streamChatManager.getChatClient(
            onSuccess = {
                updateState(StreamChannelListDataState(true))
            },
            onError = {
                updateState(StreamChannelListDataState(false, ViewState.ErrorState(it)))
            }
        )
    }

    fun getStreamUser() = streamChatManager.streamChatClient.getCurrentUser()

    /**
     * A null date formats the current time instead.
     */
    fun getLastMessageTimestamp(message: Date?): String {
        val date = message ?: Date()
        val lastMessageTimeFormat = LastMessageTimeFormat(app)
        val formattedString = lastMessageTimeFormat.format(date)

        // Lowercases the text, title-cases its first character in the default locale, and drops
        // one trailing "m". For example, "10:45 AM" becomes "10:45 am" and then "10:45 a".
        return formattedString.lowercase(Locale.ROOT)
            .replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault())
                else it.toString()
            }
            .removeSuffix("m")
    }

    /**
     * The clear runs asynchronously on the presenter's scope, so this call returns before the
     * filters are cleared.
     */
    fun resetFilters() {
        scope.launch {
            filterRepository.clearFilters()
        }
    }
}

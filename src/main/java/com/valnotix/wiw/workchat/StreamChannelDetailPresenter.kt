/*
 * Drives a chat channel detail screen. On the first attach it obtains the chat client from a
 * lazily created StreamChatManager, and on later attaches it re-renders the state it already
 * holds. Tapped links go to the documents repository when they match the environment's document
 * pattern, or to a view intent when they are http or https addresses. One-off outcomes go out
 * through the navigationEvents and documentErrors shared flows, while lasting status goes through
 * updateState. Channel-type checks choose which menu actions appear, and leaveChannel removes the
 * current user.
 */
package com.valnotix.wiw.workchat

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.documents.DocumentsRepository
import com.valnotix.wiw.documents.data.getUrlPatternForEnvironment
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.StreamChannelType
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.util.ui.RenderableComposableView
import com.cynovio.core.util.ui.RenderableComposableViewPresenter
import com.cynovio.core.util.ui.ViewState

import io.getstream.chat.android.compose.viewmodel.messages.MessagesViewModelFactory
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.ui.common.state.messages.list.DeletedMessageVisibility
import io.getstream.result.Result

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import timber.log.Timber

@OpenForTesting
class StreamChannelDetailPresenter (
    private val channelId: String,
    private val apiEnvironment: APIEnvironment,
    private val app: CynoVioApplication,
    private val documentsRepository: DocumentsRepository,
    private val documentLogger: (name: String, id: String) -> Unit,
    contextProvider: CoroutineContextProvider
): RenderableComposableViewPresenter(contextProvider) {

    /**
     * Holds at most one undelivered event and drops the oldest when full, so tryEmit never fails.
     * There is no replay, so an event emitted while nothing is collecting is lost.
     */
    private val _navigationEvents =
        MutableSharedFlow<ChannelDetailNavigationEvents>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val navigationEvents = _navigationEvents.asSharedFlow()

    /** Messages of documents that could not be opened, for the screen's snackbar. */
    private val _documentErrors = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val documentErrors = _documentErrors.asSharedFlow()

    /**
     * Created on first access and then shared by getMessages and leaveChannel.
     */
    val streamChatManager by lazy { StreamChatManager() }

    override fun attachView(view: RenderableComposableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        // Only the initial loading state fetches the client. Any other state, such as one set by
        // an earlier attach, is pushed back to the new view unchanged.
        when(state) {
            is ViewState.LoadingState.InitialLoadingState -> getMessages()
            else -> updateState(state)
        }
    }

    /**
     * It only obtains the chat client. On success the screen is marked loaded; on failure it stays
     * unloaded and the error is attached.
     */
    private fun getMessages() {
        streamChatManager.getChatClient(
            {
                updateState(
                    StreamChannelDetailDataState(
                        loaded = true
                    )
                )
            },
            {
                updateState(
                    StreamChannelDetailDataState(
                        loaded = false,
                        errorState = ViewState.ErrorState(it)
                    )
                )
            })
    }

    /**
     * Built on first use, and deleted messages are always hidden from the list.
     */
    val factory by lazy {
        MessagesViewModelFactory(
            app,
            channelId,
            deletedMessageVisibility = DeletedMessageVisibility.ALWAYS_HIDDEN
        )
    }

    /**
     * Returns true when the presenter handled the link and false to let the caller handle it. The
     * document check comes first, so a document link that is also http or https opens as a
     * document, not in a browser.
     */
    fun onLinkClicked(url: String): Boolean {
        return when {
            isDocumentUrl(url) -> {
                // open url as document
                documentLogger("streamChannelDetail", url)
                // The fetch runs in the presenter's scope, so the method returns true at once,
                // before the document is known.
                scope.launch {
                    // runCatching turns any error thrown by the repository into a failed Result
                    // instead of ending the coroutine.
                    val getDocumentResult = runCatching {
                        documentsRepository.getDocumentForDisplay(
                            url = url
                        )
                    }

                    getDocumentResult.exceptionOrNull()?.let {
                        Timber.e(it, "Failed to get document")
                        // A null message is sent as an empty string, while the error state keeps
                        // the full throwable.
                        _documentErrors.tryEmit(it.message.orEmpty())
                        updateState(
                            StreamChannelDetailDataState(
                                loaded = true,
                                errorState = ViewState.ErrorState(it)
                            )
                        )
                    }

                    if (getDocumentResult.isSuccess) {
                        updateState(
                            StreamChannelDetailDataState(
                                loaded = true
                            )
                        )
                        getDocumentResult.getOrThrow().let { document ->
                            _navigationEvents.tryEmit(ChannelDetailNavigationEvents.DisplayDocument(document))
                        }
                    }

                    getDocumentResult.exceptionOrNull()?.let {
                        updateState(
                            StreamChannelDetailDataState(
                                loaded = true,
                                errorState = ViewState.ErrorState(it)
                            )
                        )
                    }
                }

                true
            }

            url.startsWith("http://") || url.startsWith("https://") -> {
                // open url with a view intent
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                _navigationEvents.tryEmit(ChannelDetailNavigationEvents.LaunchIntent(intent))
                true
            }

            else -> false
        }
    }

    fun getChannelSubTitle(channel: Channel): String? {
        // Only channels with three or more members get a subtitle. For example, 2 members gives
        // null, and 5 members gives the resource string formatted with "5".
        return channel.memberCount.takeIf { it >= 3 }?.toString()?.let {
            app.getString(R.string.channel_detail_subtitle, it)
        }
    }

    fun isDocumentUrl(url: String): Boolean {
        // Case-insensitive substring match, so the pattern may appear anywhere in the URL.
        return url.contains(getUrlPatternForEnvironment(apiEnvironment), ignoreCase = true)
    }

    fun isManageChannelVisible(channel: Channel): Boolean {
        return when(channel.type) {
            StreamChannelType.CHAT.value -> true
            else -> false
        }
    }

    /**
     * Broadcast and direct-message channels show the member list, while chat channels offer manage
     * and leave instead.
     */
    fun isViewMembersVisible(channel: Channel): Boolean {
        return when (channel.type) {
            StreamChannelType.BROADCAST.value, StreamChannelType.DIRECT_MESSAGE.value -> true
            else -> false
        }
    }

    fun isLeaveChannelVisible(channel: Channel): Boolean {
        return when (channel.type) {
            StreamChannelType.CHAT.value -> true
            else -> false
        }
    }

    /**
     * Runs asynchronously in two steps: it obtains the client, then enqueues the member removal.
     * Results arrive through callbacks, not a return value.
     */
    fun leaveChannel() {
        streamChatManager.getChatClient(
            {
                // With no current user, nothing is sent and the state does not change.
                it.getCurrentUser()?.let { currentUser ->
                    it
                        .channel(channelId)
                        .removeMembers(
                            listOf(currentUser.id)
                        )
                        .enqueue(
                            { result ->
                                when (result) {
                                    is Result.Success -> {
                                        _navigationEvents.tryEmit(
                                            ChannelDetailNavigationEvents.ToChannelList
                                        )
                                    }
                                    is Result.Failure -> {
                                        // Only the error's message is wrapped in a new Throwable,
                                        // so the original error object is not kept.
                                        updateState(
                                            StreamChannelDetailDataState(
                                                loaded = true,
                                                errorState = ViewState.ErrorState(
                                                    Throwable(
                                                        result.value.message
                                                    )
                                                )
                                            )
                                        )
                                    }
                                }
                        }
                    )
                }
            },
            {
                // Unlike in getMessages, a client failure here keeps loaded true, so the channel
                // already on screen stays while the error is reported.
                updateState(
                    StreamChannelDetailDataState(
                        loaded = true,
                        errorState = ViewState.ErrorState(it)
                    )
                )
            })
        }
}

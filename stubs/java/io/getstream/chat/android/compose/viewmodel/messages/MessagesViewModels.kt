// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.compose.viewmodel.messages

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.seenBy
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.composer.MessageComposerState
import io.getstream.chat.android.ui.common.state.messages.list.DeletedMessageVisibility
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/** The channel and its messages, oldest first, as the service holds them. */
class MessageListViewModel(private val chatClient: ChatClient, private val cid: String) : ViewModel() {
    var channel: Channel by mutableStateOf(Channel())
        private set

    val user: StateFlow<User?> = chatClient.currentUser

    val messages: StateFlow<List<Message>> = ChatClient.channels.combine(chatClient.currentUser) { channels, me ->
        channels[cid]?.let { if (me != null) it.seenBy(me) else it }
    }.onEach { if (it != null) channel = it.also { shown -> chatClient.currentUser.value?.let { me -> chatClient.markRead(me.id, shown) } } }
        .map { it?.messages.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** No message actions (reactions, edits) are offered here, so there are none to dismiss. */
    fun dismissAllMessageActions() {}
}

/** The text and attachments being written, sent to the channel as the current user. */
class MessageComposerViewModel(private val chatClient: ChatClient, private val cid: String) : ViewModel() {
    private val input = MutableStateFlow(MessageComposerState())

    val messageComposerState: StateFlow<MessageComposerState> = input

    fun setMessageInput(value: String) = input.update { it.copy(inputValue = value) }

    fun addSelectedAttachments(attachments: List<Attachment>) = input.update { it.copy(attachments = it.attachments + attachments) }

    fun removeSelectedAttachment(attachment: Attachment) = input.update { it.copy(attachments = it.attachments - attachment) }

    /** No message is being edited or replied to here, so there are no actions to dismiss. */
    fun dismissMessageActions() {}

    fun sendMessage() {
        val state = input.value
        if (state.inputValue.isBlank() && state.attachments.isEmpty()) return
        chatClient.channel(cid).sendMessage(Message(text = state.inputValue.trim(), attachments = state.attachments)).enqueue { }
        input.value = MessageComposerState()
    }
}

class AttachmentsPickerViewModel : ViewModel() {
    var isShowingAttachments: Boolean by mutableStateOf(false)
        private set

    fun changeAttachmentState(showAttachments: Boolean) {
        isShowingAttachments = showAttachments
    }

    /** Nothing is picked until the picker hands attachments back, so there is nothing to clear. */
    fun dismissAttachments() {}
}

class MessagesViewModelFactory(
    private val context: Context,
    private val channelId: String,
    private val chatClient: ChatClient = ChatClient.instance(),
    private val deletedMessageVisibility: DeletedMessageVisibility = DeletedMessageVisibility.ALWAYS_VISIBLE,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        MessageListViewModel::class.java -> MessageListViewModel(chatClient, channelId)
        MessageComposerViewModel::class.java -> MessageComposerViewModel(chatClient, channelId)
        AttachmentsPickerViewModel::class.java -> AttachmentsPickerViewModel()
        else -> throw IllegalArgumentException("MessagesViewModelFactory can only create MessageListViewModel, MessageComposerViewModel or AttachmentsPickerViewModel")
    } as T
}

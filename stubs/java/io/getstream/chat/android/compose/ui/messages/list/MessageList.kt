// Stand-in for Stream Chat (io.getstream:stream-chat-android-*): not served by the registry; holds only the members this project calls.
package io.getstream.chat.android.compose.ui.messages.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.attachments.AttachmentState
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.models.Message

private val URL = Regex("https?://\\S+")

/** Each message with its author's name and its attachments; a tap on a message with a link opens the first link. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageList(
    viewModel: MessageListViewModel,
    modifier: Modifier = Modifier,
    onLongItemClick: (Message) -> Unit = {},
    onLinkClick: ((Message, String) -> Unit)? = null,
    emptyContent: @Composable BoxScope.() -> Unit = {},
) {
    val messages by viewModel.messages.collectAsState()
    val me by viewModel.user.collectAsState()
    val theme = ChatTheme.values
    // An empty list shows emptyContent at once here, even before messages have loaded; the
    // library's MessageList shows its loadingContent first while messages are still loading.
    if (messages.isEmpty()) {
        Box(modifier) { emptyContent() }
        return
    }
    // Messages run top down from the oldest here; the library's list starts at the newest message,
    // at the bottom.
    LazyColumn(modifier) {
        items(messages, key = { it.id }) { message ->
            val messageTheme = if (message.user.id == me?.id) theme.ownMessageTheme else theme.otherMessageTheme
            val link = URL.find(message.text)?.value
            Column(
                Modifier.fillMaxWidth().padding(8.dp)
                    .background(messageTheme.backgroundColor, messageTheme.backgroundShapes.none)
                    .combinedClickable(
                        onClick = { if (link != null) onLinkClick?.invoke(message, link) },
                        onLongClick = { onLongItemClick(message) },
                    )
                    .padding(8.dp),
            ) {
                Text(message.user.name.ifBlank { message.user.id }, style = theme.typography.footnoteBold)
                if (message.text.isNotBlank()) Text(message.text, style = messageTheme.textStyle)
                if (message.attachments.isNotEmpty()) {
                    theme.attachmentFactories.firstOrNull { it.canHandle(message.attachments) }
                        ?.content?.invoke(Modifier, AttachmentState(message))
                }
            }
        }
    }
}
